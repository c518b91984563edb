/*
 * A shared Room statement whose SQL deletes every DbBookmark row, reused across calls rather than
 * rebuilt.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteQuery extends SharedSQLiteStatement {
   public BookmarkDeleteQuery(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM DbBookmark";
   }
}
