package app.dao;

import app.db.entity.KeywordHistory;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class KeywordHistoryUpdateAdapter extends l_2 {
   public KeywordHistoryUpdateAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Placeholders 1 to 4 follow the SET column order, and placeholder 5 is the WHERE id. OR
      // ABORT undoes only this statement on a conflict.
      return "UPDATE OR ABORT `DbKeywordHistory` SET `id` = ?,`keyword` = ?,`updated_at` = ?,`total_visit_count` = ? WHERE `id` = ?";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      KeywordHistory value = (KeywordHistory) o;
      if (value.id == null) {
         statement.j0(1);
      } else {
         statement.N0(1, value.id.longValue());
      }

      if (value.keyword == null) {
         statement.j0(2);
      } else {
         statement.O(2, value.keyword);
      }

      statement.N0(3, value.updatedAt);
      statement.N0(4, value.totalVisitCount);
      // Repeats id so the updated row is found by its own key.
      if (value.id == null) {
         statement.j0(5);
      } else {
         statement.N0(5, value.id.longValue());
      }

   }
}
