package app.dao;

import app.dispatch.s_2;
import app.dispatch.w;

public final class WebHistoryDeleteQuery extends w {
   public WebHistoryDeleteQuery(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // There is no WHERE clause, so every row of the table is removed.
      return "DELETE FROM DbWebHistory";
   }
}
