package app.dao;

import app.db.entity.DbWebHistory;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class WebHistoryUpdateAdapter extends l_2 {
   public WebHistoryUpdateAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Six placeholders: the five SET values in column order, then the id again for the WHERE
      // clause. OR ABORT rolls back this statement on a constraint error.
      return "UPDATE OR ABORT `DbWebHistory` SET `id` = ?,`url` = ?,`title` = ?,`updated_at` = ?,`total_visit_count` = ? WHERE `id` = ?";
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

      statement.N0(4, value.updatedAt);
      statement.N0(5, value.totalVisitCount);
      // The sixth placeholder repeats recordId, so the row is matched by its own id.
      if (value.recordId == null) {
         statement.j0(6);
      } else {
         statement.N0(6, value.recordId.longValue());
      }

   }
}
