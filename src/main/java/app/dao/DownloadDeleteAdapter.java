package app.dao;

import app.db.entity.DownloadRecord;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class DownloadDeleteAdapter extends l_2 {
   public DownloadDeleteAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Removes only the rows whose id equals the single bound value.
      return "DELETE FROM `DbDownload` WHERE `id` = ?";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      DownloadRecord value = (DownloadRecord) o;
      if (value.id == null) {
         statement.j0(1);
      } else {
         statement.N0(1, value.id.longValue());
      }

   }
}
