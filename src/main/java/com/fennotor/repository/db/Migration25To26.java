package com.fennotor.repository.db;


import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;


public final class Migration25To26 extends Migration {

  public final FennotorDatabase.Migration25To26Spec spec = new FennotorDatabase.Migration25To26Spec();

  public Migration25To26() {
    super(25, 26);
  }


  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    SupportSQLiteDatabase hdb = db;

    // ------------------------------------
    // 1. ADD A TEMP sortOrderV2 column to bookmarks
    hdb.execSQL("ALTER TABLE `DbBookmark` ADD COLUMN `sort_order_v2` REAL NOT NULL DEFAULT -1.0");

    // 2. New Web History Table
    hdb.execSQL("CREATE TABLE IF NOT EXISTS `DbWebHistory` " +
        "(`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT, " +
        "`updated_at` INTEGER NOT NULL, `total_visit_count` INTEGER NOT NULL, " +
        "PRIMARY KEY(`id`))");

    // 3. New Keyword History Table
    hdb.execSQL("CREATE TABLE IF NOT EXISTS `DbKeywordHistory` " +
        "(`id` INTEGER, `keyword` TEXT NOT NULL, " +
        "`updated_at` INTEGER NOT NULL, `total_visit_count` INTEGER NOT NULL, " +
        "PRIMARY KEY(`id`))");

    // 4. MOST VISITED WEB SITES T
    hdb.execSQL("CREATE TABLE IF NOT EXISTS `DbMostVisitedWebsite` " +
        "(`id` INTEGER, `rank` INTEGER NOT NULL, `domain` TEXT NOT NULL, " +
        "PRIMARY KEY(`id`))");

    // The rebuilt table has no sort_order column, so the old integer order is not carried over.
    hdb.execSQL("CREATE TABLE IF NOT EXISTS `_new_DbBookmark` " +
        "(`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT NOT NULL, " +
        "`fav_icon_file_name` TEXT, `sort_order_v2` REAL NOT NULL DEFAULT -1.0, " +
        // Deleted `sort_order` INTEGER NOT NULL
        "`update_time` INTEGER NOT NULL, " +
        "PRIMARY KEY(`id`))");

    // sort_order_v2 is absent here, so its default -1.0 applies to each copied row.
    hdb.execSQL("INSERT INTO `_new_DbBookmark` " +
        "(`fav_icon_file_name`,`update_time`,`id`,`title`,`url`) " +
        "SELECT `fav_icon_file_name`,`update_time`,`id`,`title`,`url` FROM `DbBookmark`");

    hdb.execSQL("DROP TABLE `DbBookmark`");
    hdb.execSQL("ALTER TABLE `_new_DbBookmark` RENAME TO `DbBookmark`");

    spec.onPostMigrate(db);
  }
}
