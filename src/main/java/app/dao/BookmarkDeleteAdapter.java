/*
 * Room adapter that deletes a Bookmark row from DbBookmark by matching its id.
 */
package app.dao;

import app.db.entity.Bookmark;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkDeleteAdapter extends EntityDeletionOrUpdateAdapter<Bookmark> {
   public BookmarkDeleteAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `DbBookmark` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Bookmark value) {
      // A null id binds NULL, and `id` = NULL is never true in SQL, so such a bookmark deletes no
      // rows.
      if (value.id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, value.id.longValue());
      }

   }
}
