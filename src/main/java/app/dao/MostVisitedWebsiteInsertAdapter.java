package app.dao;

import app.db.entity.MostVisitedWebsite;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class MostVisitedWebsiteInsertAdapter extends l_2 {
   public MostVisitedWebsiteInsertAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // A row with an existing id is replaced. Placeholders follow id, rank, domain.
      return "INSERT OR REPLACE INTO `DbMostVisitedWebsite` (`id`,`rank`,`domain`) VALUES (?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      MostVisitedWebsite value = (MostVisitedWebsite) o;
      if (value.id == null) {
         statement.j0(1);
      } else {
         // The Integer id is widened to long when bound.
         statement.N0(1, value.id.intValue());
      }

      statement.N0(2, value.rank);
      if (value.domain == null) {
         statement.j0(3);
      } else {
         statement.O(3, value.domain);
      }

   }
}
