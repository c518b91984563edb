package app.dao;

import app.db.entity.Progress;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class TabDataDeleteAdapter extends l_2 {
   public TabDataDeleteAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      return "DELETE FROM `DbTabData` WHERE `id` = ?";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      // id is a primitive, so there is no null branch and a value is always bound.
      statement.N0(1, ((Progress) o).id);
   }
}
