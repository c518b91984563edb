/*
 * Room adapter that writes one KeywordHistory into DbKeywordHistory, replacing an existing row on
 * a key conflict.
 */
package app.dao;

import app.db.entity.KeywordHistory;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class KeywordHistoryInsertAdapter extends EntityInsertionAdapter<KeywordHistory> {
   public KeywordHistoryInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `DbKeywordHistory` (`id`,`keyword`,`updated_at`,`total_visit_count`) VALUES (?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, KeywordHistory value) {
      // A null id is bound as NULL; a non-null one is unboxed to a long.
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

      // updatedAt and totalVisitCount are primitives, bound as integers to updated_at and
      // total_visit_count.
      statement.bindLong(3, value.updatedAt);
      statement.bindLong(4, value.totalVisitCount);
   }
}
