package app.dao;

import app.db.entity.DbVpnServer;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class VpnServerInsertAdapter extends l_2 {
   public VpnServerInsertAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Placeholders follow id, flag, name, openvpn. A row with the same id is replaced.
      return "INSERT OR REPLACE INTO `DbVpnServer` (`id`,`flag`,`name`,`openvpn`) VALUES (?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      DbVpnServer value = (DbVpnServer) o;
      // serverId is a primitive and is always bound as a number.
      statement.N0(1, value.serverId);
      if (value.flag == null) {
         statement.j0(2);
      } else {
         statement.O(2, value.flag);
      }

      if (value.name == null) {
         statement.j0(3);
      } else {
         statement.O(3, value.name);
      }

      if (value.openvpn == null) {
         statement.j0(4);
      } else {
         statement.O(4, value.openvpn);
      }

   }
}
