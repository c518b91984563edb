/*
 * Room adapter that overwrites the DbWebHistory row whose id equals the object's recordId; UPDATE
 * OR ABORT aborts the statement if a constraint fails.
 */
package app.dao;

import app.db.entity.DbWebHistory;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WebHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<DbWebHistory> {
   public WebHistoryUpdateAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `DbWebHistory` SET `id` = ?,`url` = ?,`title` = ?,`updated_at` = ?,`total_visit_count` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, DbWebHistory value) {
      // recordId fills the id column both in the SET list and, at placeholder 6, in the WHERE
      // clause.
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

      statement.bindLong(4, value.updatedAt);
      statement.bindLong(5, value.totalVisitCount);
      // Binding the same value to both keeps the key unchanged; a null recordId matches no row, so
      // nothing is updated.
      if (value.recordId == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, value.recordId.longValue());
      }

   }
}
