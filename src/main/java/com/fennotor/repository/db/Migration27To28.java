package com.fennotor.repository.db;


import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;


public final class Migration27To28 extends Migration {
  public final FennotorDatabase.Migration27To28Spec spec = new FennotorDatabase.Migration27To28Spec();

  public Migration27To28() {
    super(27, 28);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    SupportSQLiteDatabase hdb = db;

    // create new table bookmarks
    hdb.execSQL("CREATE TABLE IF NOT EXISTS `_new_DbBookmark` (`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `icon_data` TEXT DEFAULT NULL, `add_date` INTEGER NOT NULL DEFAULT 0, `last_modified` INTEGER NOT NULL DEFAULT 0, `sort_order_v2` REAL NOT NULL DEFAULT -1.0, PRIMARY KEY(`id`))");

    // copy data from previous table
    hdb.execSQL("INSERT INTO `_new_DbBookmark` (`sort_order_v2`,`id`,`title`,`last_modified`,`url`) SELECT `sort_order_v2`,`id`,`title`,`update_time`,`url` FROM `DbBookmark`");

    // replace the previous table
    hdb.execSQL("DROP TABLE `DbBookmark`");
    hdb.execSQL("ALTER TABLE `_new_DbBookmark` RENAME TO `DbBookmark`");
    spec.onPostMigrate(db);
  }
}
