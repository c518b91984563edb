package com.fennotor.repository.db;


import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;


public final class Migration26To27 extends Migration {
  public final FennotorDatabase.Migration26To27Spec spec = new FennotorDatabase.Migration26To27Spec();

  public Migration26To27() {
    super(26, 27);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    SupportSQLiteDatabase hdb = db;

    // recreate DbDownload table
    hdb.execSQL("CREATE TABLE IF NOT EXISTS `_new_DbDownload` (`id` INTEGER, `url` TEXT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` BLOB, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");

    // copy data from previous table
    hdb.execSQL("INSERT INTO `_new_DbDownload` (`icon`,`id`,`title`,`uri`,`url`,`timestamp`) SELECT `icon`,`id`,`title`,`uri`,`url`,`timestamp` FROM `DbDownload`");

    // replace the previous table
    hdb.execSQL("DROP TABLE `DbDownload`");
    hdb.execSQL("ALTER TABLE `_new_DbDownload` RENAME TO `DbDownload`");
    spec.onPostMigrate(db);
  }
}
