/*
 * Room adapter that stores a Progress object as one DbTabData row, replacing any row that
 * conflicts on a primary or unique key.
 */
package app.dao;

import app.db.entity.Progress;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabDataInsertAdapter extends EntityInsertionAdapter<Progress> {
   public TabDataInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // Some field names differ from their columns: originalUrlToOpen fills originalUrl and
      // favIconFileName fills fav_icon_file_name.
      return "INSERT OR REPLACE INTO `DbTabData` (`id`,`title`,`isPrivate`,`urlToOpen`,`originalUrl`,`fav_icon_file_name`,`wvState`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Progress value) {
      statement.bindLong(1, value.id);
      if (value.title == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.title);
      }

      // SQLite has no boolean type, so isPrivate is stored as 1 for true and 0 for false.
      statement.bindLong(3, value.isPrivate ? 1L : 0L);
      if (value.urlToOpen == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.urlToOpen);
      }

      if (value.originalUrlToOpen == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.originalUrlToOpen);
      }

      if (value.favIconFileName == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value.favIconFileName);
      }

      // wvState is a byte array written as a BLOB, or as NULL when absent.
      if (value.wvState == null) {
         statement.bindNull(7);
      } else {
         statement.bindBlob(7, value.wvState);
      }

      // lastUpdateTime is a boxed Long, so a missing time is stored as NULL.
      if (value.lastUpdateTime == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, value.lastUpdateTime.longValue());
      }

   }
}
