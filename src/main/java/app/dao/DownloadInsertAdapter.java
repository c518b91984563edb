/*
 * Room adapter that stores a DownloadRecord in DbDownload as one row, replacing any row it
 * conflicts with on a primary or unique key.
 */
package app.dao;

import app.db.entity.DownloadRecord;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadInsertAdapter extends EntityInsertionAdapter<DownloadRecord> {
   public DownloadInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // bind fills the six placeholders in this column order; url and uri are separate text
      // columns.
      return "INSERT OR REPLACE INTO `DbDownload` (`id`,`url`,`uri`,`title`,`icon`,`timestamp`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, DownloadRecord value) {
      if (value.id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, value.id.longValue());
      }

      if (value.url == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.url);
      }

      if (value.uri == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.uri);
      }

      if (value.title == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.title);
      }

      // icon is a byte array stored as a BLOB, or as NULL when absent.
      if (value.icon == null) {
         statement.bindNull(5);
      } else {
         statement.bindBlob(5, value.icon);
      }

      // timestamp is a primitive long, so it always has a value.
      statement.bindLong(6, value.timestamp);
   }
}
