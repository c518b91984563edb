/*
 * Room schema migrations for one database, one instance per version hop. The constructor turns
 * step into the start and end versions handed to Migration, and migrate() switches on the same
 * stored step to pick the SQL. Steps 0 to 4 give the hops 15 to 16, 17 to 18, 20 to 21, 22 to 23
 * and 28 to 29. Every branch only creates tables or adds columns, so rows already stored are kept.
 */
package app.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database migrations; {@code step} picks the version pair and the statements run for it.
 */
public final class BrowserSchemaMigration extends Migration {
    public final int step;

    public BrowserSchemaMigration(int step) {
        // Both version arguments come from the same ternary chain, so they always differ by one.
        // For example, step 3 yields 22 and 23, while 0 or any value outside 1 to 4 yields 15 and
        // 16.
        super(step == 1 ? 17 : step == 2 ? 20 : step == 3 ? 22 : step == 4 ? 28 : 15,
                step == 1 ? 18 : step == 2 ? 21 : step == 3 ? 23 : step == 4 ? 29 : 16);
        this.step = step;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // The step was fixed in the constructor, so the branch chosen here matches the version
        // pair Room was given.
        switch (this.step) {
            case 0:
                // Step 0, 15 to 16: IF NOT EXISTS lets the statement run without error when the
                // table is already there.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DbTabData` (`id` INTEGER NOT NULL, `title` TEXT, `isPrivate` INTEGER NOT NULL, `favIcon` BLOB, `wvState` BLOB, `previewImage` BLOB, PRIMARY KEY(`id`))");
                return;
            case 1: {
                SupportSQLiteDatabase db = database;
                // Step 1, 17 to 18: the same nullable column goes into all three theme tables, and
                // existing rows read it as NULL.
                db.execSQL("ALTER TABLE `DbCurrentFennotorTheme` ADD COLUMN `iap_status` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `iap_status` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbDefaultFennotorTheme` ADD COLUMN `iap_status` TEXT DEFAULT NULL");
                return;
            }
            case 2: {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE `DbLastWalletInfo` ADD COLUMN `private_key_store` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbCurrentFennotorTheme` ADD COLUMN `sold_out_description_html` TEXT DEFAULT NULL");
                // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, and
                // the default fills the column for rows already present.
                db.execSQL("ALTER TABLE `DbCurrentFennotorTheme` ADD COLUMN `is_sold_out` INTEGER NOT NULL DEFAULT false");
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `sold_out_description_html` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `is_sold_out` INTEGER NOT NULL DEFAULT false");
                db.execSQL("ALTER TABLE `DbDefaultFennotorTheme` ADD COLUMN `sold_out_description_html` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbDefaultFennotorTheme` ADD COLUMN `is_sold_out` INTEGER NOT NULL DEFAULT false");
                return;
            }
            case 3: {
                SupportSQLiteDatabase db = database;
                // Step 3, 22 to 23: each theme table gets a timestamp defaulting to 0 and a flag
                // defaulting to false, then a new, empty host table is created.
                db.execSQL("ALTER TABLE `DbCurrentFennotorTheme` ADD COLUMN `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `DbCurrentFennotorTheme` ADD COLUMN `features_ad_blocking` INTEGER NOT NULL DEFAULT false");
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `features_ad_blocking` INTEGER NOT NULL DEFAULT false");
                db.execSQL("ALTER TABLE `DbDefaultFennotorTheme` ADD COLUMN `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `DbDefaultFennotorTheme` ADD COLUMN `features_ad_blocking` INTEGER NOT NULL DEFAULT false");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbAdBlockerHost` (`id` INTEGER NOT NULL, `host_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                return;
            }
            default:
                // Reached for step 4, the 28 to 29 hop.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DbOwlWinnersItem` (`id` INTEGER, `username` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `owlccumulator_amount` REAL NOT NULL, `owlccumulator_currency` TEXT NOT NULL, `user_multiplier` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                return;
        }
    }
}
