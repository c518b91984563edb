/*
 * Room adapter that writes a DbVpnServer object into the DbVpnServer table, replacing any row that
 * clashes on a primary or unique key.
 */
package app.dao;

import app.db.entity.DbVpnServer;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VpnServerInsertAdapter extends EntityInsertionAdapter<DbVpnServer> {
   public VpnServerInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `DbVpnServer` (`id`,`flag`,`name`,`openvpn`) VALUES (?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, DbVpnServer value) {
      // The serverId field fills the id column; because it is a primitive, it is always bound.
      statement.bindLong(1, value.serverId);
      // flag, name and openvpn are text columns, each stored as NULL when the field is null.
      if (value.flag == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.flag);
      }

      if (value.name == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.name);
      }

      if (value.openvpn == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.openvpn);
      }

   }
}
