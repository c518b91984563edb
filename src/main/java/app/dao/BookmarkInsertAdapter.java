/*
 * Room adapter that inserts a Bookmark into DbBookmark, replacing any existing row that conflicts
 * on a primary or unique key, such as the same id.
 */
package app.dao;

import app.db.entity.Bookmark;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkInsertAdapter extends EntityInsertionAdapter<Bookmark> {
   public BookmarkInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // The Java field sortOrder maps to the column sort_order_v2; bind fills the seven
      // placeholders in this column order.
      return "INSERT OR REPLACE INTO `DbBookmark` (`id`,`url`,`title`,`icon_data`,`add_date`,`last_modified`,`sort_order_v2`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Bookmark value) {
      // Each nullable reference field is bound as SQL NULL when absent, so a missing value is
      // stored as NULL rather than passed to a typed bind.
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

      // addDate, lastModified and sortOrder are primitives, so they are bound without null checks.
      statement.bindLong(5, value.addDate);
      statement.bindLong(6, value.lastModified);
      statement.bindDouble(7, value.sortOrder);
   }
}
