/*
 * Inserts or replaces one DordaFenProvider row in DbDordaFenProvider. It binds four plain columns
 * and stores the extension list as one JSON text column.
 */
package app.dao;

import app.db.entity.DordaFenProvider;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DordaFenProviderInsertAdapter extends EntityInsertionAdapter<DordaFenProvider> {
   public DordaFenProviderInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `DbDordaFenProvider` (`id`,`name`,`url`,`image`,`extensions`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, DordaFenProvider value) {
      // id is a boxed Long, so a missing id binds NULL and a present id is unboxed to a long.
      if (value.id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, value.id.longValue());
      }
      if (value.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.name);
      }
      if (value.url == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.url);
      }
      if (value.image == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.image);
      }
      // There is no null branch here. The list always goes through Gson into JSON text, so a list
      // holding a and b is stored as the text ["a","b"].
      statement.bindString(5, ColumnConverters.extensionsToJson(value.extensions));
   }
}
