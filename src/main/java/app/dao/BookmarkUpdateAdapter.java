/*
 * Room adapter that rewrites every column of the DbBookmark row whose id matches the given
 * Bookmark; UPDATE OR ABORT stops the statement and undoes its changes if a constraint is
 * violated.
 */
package app.dao;

import app.db.entity.Bookmark;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkUpdateAdapter extends EntityDeletionOrUpdateAdapter<Bookmark> {
   public BookmarkUpdateAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // The id is both set (placeholder 1) and matched (placeholder 8) with the same value, so the
      // row keeps its key.
      return "UPDATE OR ABORT `DbBookmark` SET `id` = ?,`url` = ?,`title` = ?,`icon_data` = ?,`add_date` = ?,`last_modified` = ?,`sort_order_v2` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Bookmark value) {
      if (value.id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, value.id.longValue());
      }

      if (value.url == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.url);
      }

      if (value.title == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.title);
      }

      if (value.iconData == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.iconData);
      }

      statement.bindLong(5, value.addDate);
      statement.bindLong(6, value.lastModified);
      statement.bindDouble(7, value.sortOrder);
      // A null id binds NULL to the WHERE clause, which matches no row, so the update affects
      // nothing.
      if (value.id == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, value.id.longValue());
      }

   }
}
