/*
 * Room adapter that writes a DbWebHistory object into the DbWebHistory table, replacing an
 * existing row on a key conflict.
 */
package app.dao;

import app.db.entity.DbWebHistory;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WebHistoryInsertAdapter extends EntityInsertionAdapter<DbWebHistory> {
   public WebHistoryInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // bind fills the five placeholders in this column order.
      return "INSERT OR REPLACE INTO `DbWebHistory` (`id`,`url`,`title`,`updated_at`,`total_visit_count`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, DbWebHistory value) {
      // The recordId field fills the id column; a null recordId is bound as NULL.
      if (value.recordId == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, value.recordId.longValue());
      }

      if (value.url == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.url);
      }

      if (value.title == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.title);
      }

      // updatedAt and totalVisitCount are primitives, bound as integers with no null checks.
      statement.bindLong(4, value.updatedAt);
      statement.bindLong(5, value.totalVisitCount);
   }
}
