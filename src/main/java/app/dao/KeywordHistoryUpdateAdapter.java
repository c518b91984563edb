/*
 * Room adapter that overwrites the DbKeywordHistory row with the same id as the given
 * KeywordHistory; UPDATE OR ABORT aborts the statement on a constraint violation.
 */
package app.dao;

import app.db.entity.KeywordHistory;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class KeywordHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<KeywordHistory> {
   public KeywordHistoryUpdateAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `DbKeywordHistory` SET `id` = ?,`keyword` = ?,`updated_at` = ?,`total_visit_count` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, KeywordHistory value) {
      if (value.id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, value.id.longValue());
      }

      if (value.keyword == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.keyword);
      }

      statement.bindLong(3, value.updatedAt);
      statement.bindLong(4, value.totalVisitCount);
      // Placeholder 5 is the WHERE id; binding the same id as placeholder 1 keeps the key
      // unchanged, and a null id matches no row.
      if (value.id == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, value.id.longValue());
      }

   }
}
