/*
 * Room adapter that overwrites every column of the DbTabData row whose id equals the Progress id;
 * UPDATE OR ABORT aborts the statement on a constraint violation.
 */
package app.dao;

import app.db.entity.Progress;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<Progress> {
   public TabDataUpdateAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `DbTabData` SET `id` = ?,`title` = ?,`isPrivate` = ?,`urlToOpen` = ?,`originalUrl` = ?,`fav_icon_file_name` = ?,`wvState` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Progress value) {
      statement.bindLong(1, value.id);
      if (value.title == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.title);
      }

      // isPrivate becomes 1 or 0 because SQLite stores booleans as integers.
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

      // wvState goes in as a BLOB and lastUpdateTime as a nullable long; each is NULL when absent.
      if (value.wvState == null) {
         statement.bindNull(7);
      } else {
         statement.bindBlob(7, value.wvState);
      }

      if (value.lastUpdateTime == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, value.lastUpdateTime.longValue());
      }

      // Placeholder 9 is the WHERE id; it gets the same primitive id as placeholder 1, so the
      // update keeps the row's key.
      statement.bindLong(9, value.id);
   }
}
