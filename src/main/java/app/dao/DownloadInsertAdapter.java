package app.dao;

import app.db.entity.DownloadRecord;
import app.dispatch.l_2;
import app.dispatch.s_2;
import q1.f_2;

public final class DownloadInsertAdapter extends l_2 {
   public DownloadInsertAdapter(s_2 db) {
      super(db);
   }

   @Override
   public final String c() {
      // Placeholders follow id, url, uri, title, icon, timestamp. A row with an existing id is
      // replaced.
      return "INSERT OR REPLACE INTO `DbDownload` (`id`,`url`,`uri`,`title`,`icon`,`timestamp`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void e(f_2 statement, Object o) {
      DownloadRecord value = (DownloadRecord) o;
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

      if (value.uri == null) {
         statement.j0(3);
      } else {
         statement.O(3, value.uri);
      }

      if (value.title == null) {
         statement.j0(4);
      } else {
         statement.O(4, value.title);
      }

      if (value.icon == null) {
         statement.j0(5);
      } else {
         // icon is bound with b1 rather than O, unlike the string columns.
         statement.b1(5, value.icon);
      }

      // timestamp is a primitive and is always bound.
      statement.N0(6, value.timestamp);
   }
}
