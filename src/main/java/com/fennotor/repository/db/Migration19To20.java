package com.fennotor.repository.db;


import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;


/**
 * Adds lastUpdateTime to DbTabData, then rebuilds the table in its version 20 layout.
 */
public final class Migration19To20 extends Migration {
  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    SupportSQLiteDatabase hdb = db;

    hdb.execSQL("ALTER TABLE `DbTabData` ADD COLUMN `lastUpdateTime` INTEGER DEFAULT NULL");

    hdb.execSQL("CREATE TABLE IF NOT EXISTS `_new_DbTabData` (`id` INTEGER NOT NULL, `title` TEXT, `isPrivate` INTEGER NOT NULL, `urlToOpen` TEXT, `originalUrl` TEXT, `favIcon` BLOB, `wvState` BLOB, `lastUpdateTime` INTEGER, PRIMARY KEY(`id`))");
    // lastUpdateTime is not in the copy list, so every copied tab gets NULL there.
    hdb.execSQL("INSERT INTO `_new_DbTabData` (`urlToOpen`,`favIcon`,`id`,`isPrivate`,`originalUrl`,`wvState`,`title`) SELECT `urlToOpen`,`favIcon`,`id`,`isPrivate`,`originalUrl`,`wvState`,`title` FROM `DbTabData`");
    hdb.execSQL("DROP TABLE `DbTabData`");
    hdb.execSQL("ALTER TABLE `_new_DbTabData` RENAME TO `DbTabData`");

    spec.onPostMigrate(db);
  }

  public final FennotorDatabase.Migration19To20Spec spec = new FennotorDatabase.Migration19To20Spec();

  public Migration19To20() {
    super(19, 20);
  }

}
