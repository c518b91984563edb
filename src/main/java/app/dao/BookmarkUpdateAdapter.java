package app.dao;

import app.db.entity.Bookmark;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class BookmarkUpdateAdapter extends l_2 {
   public BookmarkUpdateAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Eight placeholders: seven SET values, then the id for the WHERE clause. OR ABORT rolls
      // back this statement on a constraint error.
      return "UPDATE OR ABORT `DbBookmark` SET `id` = ?,`url` = ?,`title` = ?,`icon_data` = ?,`add_date` = ?,`last_modified` = ?,`sort_order_v2` = ? WHERE `id` = ?";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      Bookmark value = (Bookmark) o;
      if (value.id == null) {
         statement.j0(1);
      } else {
         statement.N0(1, value.id.longValue());
      }

      if (value.url == null) {
         statement.j0(2);
      } else {
         statement.O(2, value.url);
      }

      if (value.title == null) {
         statement.j0(3);
      } else {
         statement.O(3, value.title);
      }

      if (value.iconData == null) {
         statement.j0(4);
      } else {
         statement.O(4, value.iconData);
      }

      statement.N0(5, value.addDate);
      statement.N0(6, value.lastModified);
      statement.m0(7, value.sortOrder);
      // Placeholder 8 repeats id so the row is found by its own key.
      if (value.id == null) {
         statement.j0(8);
      } else {
         statement.N0(8, value.id.longValue());
      }

   }
}
