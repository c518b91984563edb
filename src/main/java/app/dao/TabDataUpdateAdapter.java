package app.dao;

import app.db.entity.Progress;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class TabDataUpdateAdapter extends l_2 {
   public TabDataUpdateAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Nine placeholders: eight SET values in column order, then the id for the WHERE clause.
      return "UPDATE OR ABORT `DbTabData` SET `id` = ?,`title` = ?,`isPrivate` = ?,`urlToOpen` = ?,`originalUrl` = ?,`fav_icon_file_name` = ?,`wvState` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      Progress value = (Progress) o;
      statement.N0(1, value.id);
      if (value.title == null) {
         statement.j0(2);
      } else {
         statement.O(2, value.title);
      }

      // Uses the same 1/0 encoding as the insert adapter, so both write isPrivate alike.
      statement.N0(3, value.isPrivate ? 1L : 0L);
      if (value.urlToOpen == null) {
         statement.j0(4);
      } else {
         statement.O(4, value.urlToOpen);
      }

      if (value.originalUrlToOpen == null) {
         statement.j0(5);
      } else {
         statement.O(5, value.originalUrlToOpen);
      }

      if (value.favIconFileName == null) {
         statement.j0(6);
      } else {
         statement.O(6, value.favIconFileName);
      }

      if (value.wvState == null) {
         statement.j0(7);
      } else {
         statement.b1(7, value.wvState);
      }

      if (value.lastUpdateTime == null) {
         statement.j0(8);
      } else {
         statement.N0(8, value.lastUpdateTime.longValue());
      }

      // The ninth placeholder repeats the primitive id to locate the row.
      statement.N0(9, value.id);
   }
}
