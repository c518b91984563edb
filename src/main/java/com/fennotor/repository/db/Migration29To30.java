package com.fennotor.repository.db;


import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;


/**
 * Adds user_country_code to DbOwlWinnersItem, then rebuilds the table in its version 30 layout.
 */
public final class Migration29To30 extends Migration {
  public final FennotorDatabase.Migration29To30Spec spec = new FennotorDatabase.Migration29To30Spec();

  public Migration29To30() {
    super(29, 30);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    SupportSQLiteDatabase hdb = db;

    //add user_country_code column to DbOwlWinnersItem table
    hdb.execSQL("ALTER TABLE `DbOwlWinnersItem` ADD COLUMN `user_country_code` TEXT NOT NULL DEFAULT ''");

    // recreate DbOwlWinnersItem table with the user_country_code column
    hdb.execSQL("CREATE TABLE IF NOT EXISTS `_new_DbOwlWinnersItem` (`id` INTEGER, `username` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `owlccumulator_amount` REAL NOT NULL, `user_country_code` TEXT NOT NULL DEFAULT '', `user_multiplier` INTEGER NOT NULL, PRIMARY KEY(`id`))");

    // copy data from previous table
    hdb.execSQL("INSERT INTO `_new_DbOwlWinnersItem` (`owlccumulator_amount`,`user_multiplier`,`id`,`username`,`timestamp`) SELECT `owlccumulator_amount`,`user_multiplier`,`id`,`username`,`timestamp` FROM `DbOwlWinnersItem`");

    // replace the previous table
    hdb.execSQL("DROP TABLE `DbOwlWinnersItem`");
    hdb.execSQL("ALTER TABLE `_new_DbOwlWinnersItem` RENAME TO `DbOwlWinnersItem`");
    spec.onPostMigrate(db);
  }
}
