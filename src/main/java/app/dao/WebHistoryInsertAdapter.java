package app.dao;

import app.db.entity.DbWebHistory;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class WebHistoryInsertAdapter extends l_2 {
   public WebHistoryInsertAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Placeholder order must match the column list: id, url, title, updated_at,
      // total_visit_count. A row with the same id is replaced.
      return "INSERT OR REPLACE INTO `DbWebHistory` (`id`,`url`,`title`,`updated_at`,`total_visit_count`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      DbWebHistory value = (DbWebHistory) o;
      if (value.recordId == null) {
         statement.j0(1);
      } else {
         statement.N0(1, value.recordId.longValue());
      }

      if (value.url == null) {
         statement.j0(2);
      } else {
         statement.O(2, value.url);
      }

      if (value.title == null) {
         statement.j0(3);
      } else {
         statement.O(3, value.title);
      }

      // updatedAt and totalVisitCount are primitives, so they have no null branch.
      statement.N0(4, value.updatedAt);
      statement.N0(5, value.totalVisitCount);
   }
}
