package app.dao;

import app.db.entity.AdBlockerHost;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class AdBlockerHostInsertAdapter extends l_2 {
   public AdBlockerHostInsertAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // A row with the same id is replaced instead of raising a conflict.
      return "INSERT OR REPLACE INTO `DbAdBlockerHost` (`id`,`host_name`) VALUES (?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      AdBlockerHost value = (AdBlockerHost) o;
      // id is a primitive and is bound directly, with no null branch.
      statement.N0(1, value.id);
      if (value.hostName == null) {
         statement.j0(2);
      } else {
         statement.O(2, value.hostName);
      }

   }
}
