/*
 * Room adapter that writes a UserProfile as one DbOwlWinnersItem row, replacing any row that
 * conflicts on a primary or unique key.
 */
package app.dao;

import app.db.entity.UserProfile;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OwlWinnersItemInsertAdapter extends EntityInsertionAdapter<UserProfile> {
   public OwlWinnersItemInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // Field and column names differ: score fills owlccumulator_amount and level fills
      // user_multiplier, in the order bind uses.
      return "INSERT OR REPLACE INTO `DbOwlWinnersItem` (`id`,`username`,`timestamp`,`owlccumulator_amount`,`user_country_code`,`user_multiplier`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, UserProfile value) {
      if (value.id == null) {
         statement.bindNull(1);
      } else {
         // id is an Integer whose int value is widened to a long; a null id is stored as NULL.
         statement.bindLong(1, value.id.intValue());
      }

      if (value.username == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.username);
      }

      statement.bindLong(3, value.timestamp);
      // score is a primitive, so it is bound as a double with no null check.
      statement.bindDouble(4, value.score);
      if (value.userCountryCode == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.userCountryCode);
      }

      // level (user_multiplier) is a primitive and is always bound.
      statement.bindLong(6, value.level);
   }
}
