/*
 * Room adapter that writes one AdBlockerHost into DbAdBlockerHost, replacing any row that clashes
 * on a primary or unique key.
 */
package app.dao;

import app.db.entity.AdBlockerHost;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AdBlockerHostInsertAdapter extends EntityInsertionAdapter<AdBlockerHost> {
   public AdBlockerHostInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `DbAdBlockerHost` (`id`,`host_name`) VALUES (?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, AdBlockerHost value) {
      // Placeholders are 1-based and follow the column order in createQuery; id is a primitive, so
      // it is always bound and never null.
      statement.bindLong(1, value.id);
      if (value.hostName == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.hostName);
      }

   }
}
