package app.dao;

import app.db.entity.Progress;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class TabDataInsertAdapter extends l_2 {
   public TabDataInsertAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // OR REPLACE deletes any row with a conflicting key before inserting, so a tab with this id
      // is overwritten. Placeholders follow the column list order.
      return "INSERT OR REPLACE INTO `DbTabData` (`id`,`title`,`isPrivate`,`urlToOpen`,`originalUrl`,`fav_icon_file_name`,`wvState`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      Progress value = (Progress) o;
      // id is a primitive, so it has no null branch and is always bound as a number.
      statement.N0(1, value.id);
      if (value.title == null) {
         statement.j0(2);
      } else {
         statement.O(2, value.title);
      }

      // isPrivate is stored as an integer: true becomes 1 and false becomes 0.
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

   }
}
