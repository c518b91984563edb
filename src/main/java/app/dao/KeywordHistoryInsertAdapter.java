package app.dao;

import app.db.entity.KeywordHistory;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class KeywordHistoryInsertAdapter extends l_2 {
   public KeywordHistoryInsertAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // A row with the same id is replaced. Placeholders follow the listed column order.
      return "INSERT OR REPLACE INTO `DbKeywordHistory` (`id`,`keyword`,`updated_at`,`total_visit_count`) VALUES (?,?,?,?)";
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

      // updatedAt and totalVisitCount are primitives with no null branch.
      statement.N0(3, value.updatedAt);
      statement.N0(4, value.totalVisitCount);
   }
}
