/*
 * Room adapter that saves one MostVisitedWebsite into DbMostVisitedWebsite, replacing a row that
 * conflicts on a primary or unique key.
 */
package app.dao;

import app.db.entity.MostVisitedWebsite;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MostVisitedWebsiteInsertAdapter extends EntityInsertionAdapter<MostVisitedWebsite> {
   public MostVisitedWebsiteInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `DbMostVisitedWebsite` (`id`,`rank`,`domain`) VALUES (?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, MostVisitedWebsite value) {
      if (value.id == null) {
         statement.bindNull(1);
      } else {
         // Here id is an Integer; its int value is widened to a long for binding, and null becomes
         // SQL NULL.
         statement.bindLong(1, value.id.intValue());
      }

      // rank is a primitive and is always bound, between id and domain, to match the column order.
      statement.bindLong(2, value.rank);
      if (value.domain == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.domain);
      }

   }
}
