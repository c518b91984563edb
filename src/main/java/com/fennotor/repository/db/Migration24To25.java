package com.fennotor.repository.db;


import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;


public final class Migration24To25 extends Migration {

  public final FennotorDatabase.Migration24To25Spec spec = new FennotorDatabase.Migration24To25Spec();

  public Migration24To25() {
    super(24, 25);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    SupportSQLiteDatabase hdb = db;

    // Both tables get fav_icon_file_name before being rebuilt.
    hdb.execSQL("ALTER TABLE `DbBookmark` ADD COLUMN `fav_icon_file_name` TEXT DEFAULT NULL");

    hdb.execSQL("ALTER TABLE `DbTabData` ADD COLUMN `fav_icon_file_name` TEXT DEFAULT NULL");

    hdb.execSQL("CREATE TABLE IF NOT EXISTS `_new_DbBookmark` (`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `fav_icon_file_name` TEXT, `sort_order` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // fav_icon_file_name is not copied, so it is NULL for every existing bookmark.
    hdb.execSQL("INSERT INTO `_new_DbBookmark` (`update_time`,`id`,`title`,`sort_order`,`url`) SELECT `update_time`,`id`,`title`,`sort_order`,`url` FROM `DbBookmark`");
    hdb.execSQL("DROP TABLE `DbBookmark`");
    hdb.execSQL("ALTER TABLE `_new_DbBookmark` RENAME TO `DbBookmark`");
    // The new DbTabData has no favIcon column, so the stored icon blobs are not carried over.
    hdb.execSQL("CREATE TABLE IF NOT EXISTS `_new_DbTabData` (`id` INTEGER NOT NULL, `title` TEXT, `isPrivate` INTEGER NOT NULL, `urlToOpen` TEXT, `originalUrl` TEXT, `fav_icon_file_name` TEXT, `wvState` BLOB, `lastUpdateTime` INTEGER, PRIMARY KEY(`id`))");
    // lastUpdateTime is kept; fav_icon_file_name is NULL for existing tabs.
    hdb.execSQL("INSERT INTO `_new_DbTabData` (`urlToOpen`,`id`,`isPrivate`,`originalUrl`,`wvState`,`title`,`lastUpdateTime`) SELECT `urlToOpen`,`id`,`isPrivate`,`originalUrl`,`wvState`,`title`,`lastUpdateTime` FROM `DbTabData`");
    hdb.execSQL("DROP TABLE `DbTabData`");
    hdb.execSQL("ALTER TABLE `_new_DbTabData` RENAME TO `DbTabData`");
    spec.onPostMigrate(db);
  }
}
