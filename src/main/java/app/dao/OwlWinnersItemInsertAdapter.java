package app.dao;

import app.db.entity.UserProfile;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class OwlWinnersItemInsertAdapter extends l_2 {
   public OwlWinnersItemInsertAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Column names stay as the schema spells them, and placeholders must follow this order. A
      // row with the same id is replaced.
      return "INSERT OR REPLACE INTO `DbOwlWinnersItem` (`id`,`username`,`timestamp`,`owlccumulator_amount`,`user_country_code`,`user_multiplier`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      UserProfile value = (UserProfile) o;
      if (value.id == null) {
         statement.j0(1);
      } else {
         // The Integer id is widened to long when bound.
         statement.N0(1, value.id.intValue());
      }

      if (value.username == null) {
         statement.j0(2);
      } else {
         statement.O(2, value.username);
      }

      statement.N0(3, value.timestamp);
      statement.m0(4, value.owlccAmount);
      if (value.userCountryCode == null) {
         statement.j0(5);
      } else {
         statement.O(5, value.userCountryCode);
      }

      // userMultiplier is a primitive and is always bound.
      statement.N0(6, value.userMultiplier);
   }
}
