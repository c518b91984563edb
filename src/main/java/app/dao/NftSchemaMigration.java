/*
 * A second set of Room migrations built the same way, where step fixes the version hop in the
 * constructor and the branch in migrate(). Steps 0 to 4 map to 14 to 15, 16 to 17, 18 to 19, 21 to
 * 22 and 23 to 24. Apart from step 0, which runs nothing, each branch adds nullable or defaulted
 * columns or creates tables, leaving stored rows intact.
 */
package app.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database migrations; {@code step} picks the version pair and the statements run for it.
 */
public final class NftSchemaMigration extends Migration {
    /**
     * Selects both the version pair passed to the superclass and the branch that runs in migrate().
     */
    public final int step;

    public NftSchemaMigration(int step) {
        // For example, step 2 yields 18 and 19, while step 0 and any value outside 1 to 4 yield 14
        // and 15.
        super(step == 1 ? 16 : step == 2 ? 18 : step == 3 ? 21 : step == 4 ? 23 : 14,
                step == 1 ? 17 : step == 2 ? 19 : step == 3 ? 22 : step == 4 ? 24 : 15);
        this.step = step;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (this.step) {
            // Even with nothing to run, the Migration object still gives Room a path across this
            // hop.
            case 0:
                // 14 -> 15 has no schema changes
                break;
            case 1: {
                SupportSQLiteDatabase db = database;
                // Step 1, 16 to 17: both URL columns default to NULL, so tabs saved earlier simply
                // have no value.
                db.execSQL("ALTER TABLE `DbTabData` ADD COLUMN `urlToOpen` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbTabData` ADD COLUMN `originalUrl` TEXT DEFAULT NULL");
                return;
            }
            case 2: {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `iap_price` TEXT DEFAULT NULL");
                // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so inserting a null id
                // makes SQLite assign one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbDownload` (`id` INTEGER, `url` TEXT NOT NULL, `uri` TEXT NOT NULL, `mime` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` BLOB, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                return;
            }
            case 3: {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE `DbCurrentFennotorTheme` ADD COLUMN `features_gift_iap_product_id` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbCurrentFennotorTheme` ADD COLUMN `features_gift_owl_name` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `features_gift_iap_product_id` TEXT DEFAULT NULL");
                // Step 3, 21 to 22: only DbNftThemeOwl also gets gift_price, while the other two
                // theme tables get just the two gift feature columns.
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `gift_price` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `features_gift_owl_name` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbDefaultFennotorTheme` ADD COLUMN `features_gift_iap_product_id` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `DbDefaultFennotorTheme` ADD COLUMN `features_gift_owl_name` TEXT DEFAULT NULL");
                return;
            }
            default: {
                SupportSQLiteDatabase db = database;
                // Reached for step 4, the 23 to 24 hop; the NOT NULL column needs its default so
                // existing rows get false.
                db.execSQL("ALTER TABLE `DbCurrentFennotorTheme` ADD COLUMN `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false");
                db.execSQL("ALTER TABLE `DbNftThemeOwl` ADD COLUMN `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false");
                db.execSQL("ALTER TABLE `DbDefaultFennotorTheme` ADD COLUMN `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbDordaFenProvider` (`id` INTEGER, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `extensions` TEXT NOT NULL, PRIMARY KEY(`id`))");
                return;
            }
        }
    }
}
