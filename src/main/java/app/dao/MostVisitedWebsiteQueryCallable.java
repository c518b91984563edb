/*
 * Runs a prepared Room query against the database and turns each result row into a
 * MostVisitedWebsite, returning them as a list in cursor order.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.entity.MostVisitedWebsite;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class MostVisitedWebsiteQueryCallable implements Callable {
   public final AppDatabaseImpl database;
   public final RoomSQLiteQuery query;

   public MostVisitedWebsiteQueryCallable(AppDatabaseImpl database, RoomSQLiteQuery query) {
      this.database = database;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = this.database.db.query(this.query);

      ArrayList list;
      try {
         // Column positions are looked up once by name; CursorUtil throws if the result lacks id,
         // rank or domain.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
         int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            Integer id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getInt(idIndex);
            }

            MostVisitedWebsite website = new MostVisitedWebsite(id, cursor.getInt(rankIndex), cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex));
            list.add(website);
         }
      } finally {
         // The cursor is closed and the query released even when mapping throws; a released query
         // must not be reused, so each instance should be called only once.
         cursor.close();
         this.query.release();
      }

      return list;
   }
}
