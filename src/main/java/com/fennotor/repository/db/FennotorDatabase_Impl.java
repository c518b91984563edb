/*
 * Supplies the Room database class with its SQLite schema and lifecycle hooks. createOpenHelper
 * wraps a delegate whose callbacks create or drop fifteen entity tables, pass create, open and
 * destructive-migration events on to the registered callbacks, and compare every table on disk
 * with its expected shape. RoomOpenHelper calls that delegate while the database is opened or
 * upgraded. onOpen stores the live handle in mDatabase and starts the invalidation tracker before
 * any registered onOpen callback runs. The rest of the class answers Room's setup queries, empties
 * the tables in one transaction and hands out a single lazily built DAO that all callers share.
 */
package com.fennotor.repository.db;

import android.content.Context;

import androidx.room.InvalidationTracker;

import app.dao.AppDatabaseImpl;
import app.dao.BrowserSchemaMigration;
import app.dao.NftSchemaMigration;
import app.dao.ReadingDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Database for FennotorDatabase with fifteen tables. The same fifteen names appear in four places:
 * the CREATE statements in createAllTables, the DROP statements in dropAllTables, the checks in onValidateSchema, and the list given to
 * InvalidationTracker in createInvalidationTracker. A table added or renamed in one place has to be changed in all four.
 */
public final class FennotorDatabase_Impl extends FennotorDatabase {
  /**
   * Holds the one DAO built by getDao, and stays null until the first getDao call. Being volatile,
   * a value written inside getDao's synchronized block is visible to threads that read it on
   * getDao's unlocked fast path.
   */
  public volatile AppDatabaseImpl cachedDao;

  /**
   * Builds the open callback for this schema, then asks configuration.sqliteOpenHelperFactory to build the helper from
   * it. Throws IllegalArgumentException when configuration.context is null, after the callback object
   * has already been built.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 30 here matches the name of the last entry in getAutoMigrations, Migration29To30. Keep the two in step
    // whenever the schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      // Creates every table. IF NOT EXISTS means a table that already exists keeps its rows and
      // its old shape, and only the comparison in onValidateSchema notices a shape that differs.
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // The local only renames the parameter. Every statement below runs through it, in the
        // table order that dropAllTables, onValidateSchema and createInvalidationTracker repeat.
        final SupportSQLiteDatabase _db = db;
        // id is INTEGER NOT NULL here, so its validator entry has notNull true. Several tables
        // below declare id without NOT NULL, and their entries carry false instead. wvState and
        // DbDownload.icon are the only BLOB columns in the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbTabData` (`id` INTEGER NOT NULL, `title` TEXT, `isPrivate` INTEGER NOT NULL, `urlToOpen` TEXT, `originalUrl` TEXT, `fav_icon_file_name` TEXT, `wvState` BLOB, `lastUpdateTime` INTEGER, PRIMARY KEY(`id`))");
        // id is declared INTEGER PRIMARY KEY without NOT NULL, so SQLite assigns a fresh rowid
        // when a row is inserted with a null id. Four columns carry DEFAULT clauses: an INSERT
        // that leaves out add_date stores 0, and one that leaves out sort_order_v2 stores -1.0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbBookmark` (`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `icon_data` TEXT DEFAULT NULL, `add_date` INTEGER NOT NULL DEFAULT 0, `last_modified` INTEGER NOT NULL DEFAULT 0, `sort_order_v2` REAL NOT NULL DEFAULT -1.0, PRIMARY KEY(`id`))");
        // url, uri and title are all NOT NULL while icon may be null. timestamp has no default, so
        // every insert has to supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbDownload` (`id` INTEGER, `url` TEXT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` BLOB, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All four columns are NOT NULL and none has a default, so an insert must give every
        // value, including id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbVpnServer` (`id` INTEGER NOT NULL, `flag` TEXT NOT NULL, `name` TEXT NOT NULL, `openvpn` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Has the same updated_at and total_visit_count pair as DbKeywordHistory. It holds url and
        // a nullable title where that table holds keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbWebHistory` (`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT, `updated_at` INTEGER NOT NULL, `total_visit_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // 28 columns keyed by a TEXT id, so SQLite never generates the key and each row is found
        // by the string the caller supplies. The three DEFAULT false clauses are kept as text in
        // the schema, and the validator entries for is_sold_out, features_ad_blocking and
        // features_manage_nft_domains carry that same text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbNftThemeOwl` (`id` TEXT NOT NULL, `iap_product_id` TEXT, `iap_status` TEXT, `iap_price` TEXT, `gift_price` TEXT, `rec_time` INTEGER NOT NULL, `order_number` INTEGER NOT NULL, `lottie_url` TEXT NOT NULL, `name` TEXT NOT NULL, `nft_image_url` TEXT, `thumbnail_image` TEXT NOT NULL, `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0, `is_owned` INTEGER NOT NULL, `is_sold_out` INTEGER NOT NULL DEFAULT false, `sold_out_description_html` TEXT, `sale_url` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `features_gift_iap_product_id` TEXT, `features_gift_owl_name` TEXT, `features_applicationLock` INTEGER NOT NULL, `features_defaultSearchSettings` INTEGER NOT NULL, `features_vpn` INTEGER NOT NULL, `features_scam_protection` INTEGER NOT NULL, `features_ad_blocking` INTEGER NOT NULL DEFAULT false, `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false, `number_of_variations` INTEGER NOT NULL, `total_supply` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // Keyed by recordedTime, an INTEGER NOT NULL primary key, so a plain INSERT of a second
        // row with an existing recordedTime value conflicts. referring_code is the only nullable
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbUserAccount` (`recordedTime` INTEGER NOT NULL, `address` TEXT NOT NULL, `referring_code` TEXT, `referral_code` TEXT NOT NULL, `number_of_referral_code_used` INTEGER NOT NULL, `wallet_provider` TEXT NOT NULL, `nft_owl_cache_key` TEXT NOT NULL, PRIMARY KEY(`recordedTime`))");
        // Two columns, both NOT NULL, keyed by the integer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbAdBlockerHost` (`id` INTEGER NOT NULL, `host_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id is a nullable INTEGER key, as in DbWebHistory, so an insert with a null id gets a new
        // rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbKeywordHistory` (`id` INTEGER, `keyword` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `total_visit_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the time column. private_key_store is the only column that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbLastWalletInfo` (`time` INTEGER NOT NULL, `wallet_address` TEXT NOT NULL, `wallet_app` TEXT NOT NULL, `is_personal_sign_done` INTEGER NOT NULL, `public_key` TEXT NOT NULL, `private_key` TEXT NOT NULL, `private_key_store` TEXT, PRIMARY KEY(`time`))");
        // user_country_code has a DEFAULT clause whose literal, quotes included, is copied into
        // the validator entry for this column. owlccumulator_amount is this table's only REAL
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbOwlWinnersItem` (`id` INTEGER, `username` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `owlccumulator_amount` REAL NOT NULL, `user_country_code` TEXT NOT NULL DEFAULT '', `user_multiplier` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All four data columns are NOT NULL with no defaults, so each insert must supply name,
        // url, image and extensions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbDordaFenProvider` (`id` INTEGER, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `extensions` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Three columns: rank and domain are required, and id is assigned by SQLite when it is
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbMostVisitedWebsite` (`id` INTEGER, `rank` INTEGER NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The TEXT id key works as in DbNftThemeOwl. Rows are identified by the supplied string,
        // so inserting a second row with an existing id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbDefaultFennotorTheme` (`id` TEXT NOT NULL, `iap_product_id` TEXT, `iap_status` TEXT, `order_number` INTEGER NOT NULL, `lottie_url` TEXT NOT NULL, `name` TEXT NOT NULL, `nft_image_url` TEXT, `thumbnail_image` TEXT NOT NULL, `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0, `is_owned` INTEGER NOT NULL, `is_sold_out` INTEGER NOT NULL DEFAULT false, `sold_out_description_html` TEXT, `sale_url` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `features_gift_iap_product_id` TEXT, `features_gift_owl_name` TEXT, `features_applicationLock` INTEGER NOT NULL, `features_defaultSearchSettings` INTEGER NOT NULL, `features_vpn` INTEGER NOT NULL, `features_scam_protection` INTEGER NOT NULL, `features_ad_blocking` INTEGER NOT NULL DEFAULT false, `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false, `number_of_variations` INTEGER NOT NULL, `total_supply` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // Unlike the two other theme tables, id here is an ordinary NOT NULL column and the key is
        // current_id. Several rows may therefore share one id value as long as their current_id
        // values differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbCurrentFennotorTheme` (`id` TEXT NOT NULL, `iap_product_id` TEXT, `iap_status` TEXT, `order_number` INTEGER NOT NULL, `lottie_url` TEXT NOT NULL, `name` TEXT NOT NULL, `nft_image_url` TEXT, `thumbnail_image` TEXT NOT NULL, `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0, `is_owned` INTEGER NOT NULL, `is_sold_out` INTEGER NOT NULL DEFAULT false, `sold_out_description_html` TEXT, `sale_url` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `features_gift_iap_product_id` TEXT, `features_gift_owl_name` TEXT, `features_applicationLock` INTEGER NOT NULL, `features_defaultSearchSettings` INTEGER NOT NULL, `features_vpn` INTEGER NOT NULL, `features_scam_protection` INTEGER NOT NULL, `features_ad_blocking` INTEGER NOT NULL DEFAULT false, `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false, `number_of_variations` INTEGER NOT NULL, `total_supply` INTEGER NOT NULL, `description` TEXT, `current_id` INTEGER NOT NULL, PRIMARY KEY(`current_id`))");
        // room_master_table is created here but never dropped in dropAllTables, so it outlives a drop of the
        // entity tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 however often this runs. This hash string
        // is the same as the first string passed to RoomOpenHelper after the callback, and the two must stay
        // identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6aaccf0b021ee4232dec84a5fadba48')");
      }

      // Drops each of the fifteen entity tables in the same order as createAllTables. IF EXISTS lets this run on
      // a database where some of them are missing.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        final SupportSQLiteDatabase _db = db;
        // With no REFERENCES clause in any CREATE statement there are no foreign keys, so the
        // order of these drops cannot make one of them fail.
        _db.execSQL("DROP TABLE IF EXISTS `DbTabData`");
        _db.execSQL("DROP TABLE IF EXISTS `DbBookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `DbDownload`");
        _db.execSQL("DROP TABLE IF EXISTS `DbVpnServer`");
        _db.execSQL("DROP TABLE IF EXISTS `DbWebHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `DbNftThemeOwl`");
        _db.execSQL("DROP TABLE IF EXISTS `DbUserAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `DbAdBlockerHost`");
        _db.execSQL("DROP TABLE IF EXISTS `DbKeywordHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `DbLastWalletInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `DbOwlWinnersItem`");
        _db.execSQL("DROP TABLE IF EXISTS `DbDordaFenProvider`");
        _db.execSQL("DROP TABLE IF EXISTS `DbMostVisitedWebsite`");
        _db.execSQL("DROP TABLE IF EXISTS `DbDefaultFennotorTheme`");
        // After this last drop no entity table remains, while room_master_table still does.
        _db.execSQL("DROP TABLE IF EXISTS `DbCurrentFennotorTheme`");
        // Callbacks are told only after all fifteen drops have run, so an onDestructiveMigration
        // handler sees the tables already gone. The null check covers the case where no callback
        // list was set.
        List<? extends RoomDatabase.Callback> _callbacks = FennotorDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each handler gets the same db, in list order. An exception from one stops the rest,
            // with the tables already dropped.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs no SQL of its own. It only passes the create event to each registered callback in
      // list order.
      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        // Read once into a local, so the loop uses one list reference throughout. Null skips the
        // loop.
        List<? extends RoomDatabase.Callback> _callbacks = FennotorDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Stores db in mDatabase before calling internalInitInvalidationTracker and the callbacks, so both already find the new
      // handle there.
      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        FennotorDatabase_Impl.this.mDatabase = db;
        FennotorDatabase_Impl.this.internalInitInvalidationTracker(db);
        // Registered onOpen callbacks run last, so a callback that goes through this database
        // finds mDatabase and the tracker already set up.
        List<? extends RoomDatabase.Callback> _callbacks = FennotorDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before the migration steps run. None of the fifteen CREATE statements makes a
      // virtual FTS table, so this schema adds no FTS sync triggers of its own for the call to
      // remove.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after the migrations here. The shape of the migrated tables is checked only
      // by onValidateSchema.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the expected shape of each table with the one on disk, in the order of the CREATE
      // statements in createAllTables. Returns false at the first difference, with a message naming only that
      // table, so later tables are not examined. Returns true with a null message when all fifteen
      // match.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each map's capacity equals its column count: 8 here, 28 for DbNftThemeOwl, 25 for
        // DbDefaultFennotorTheme and 27 for DbCurrentFennotorTheme. Each entry mirrors the CREATE
        // text. The third argument is true exactly where the column is NOT NULL. The fourth is 1
        // only on the PRIMARY KEY column. The fifth is the DEFAULT clause text, or null where
        // there is none.
        final HashMap<String, TableInfo.Column> _columnsDbTabData = new HashMap<String, TableInfo.Column>(8);
        _columnsDbTabData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbTabData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsDbTabData.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsDbTabData.put("urlToOpen", new TableInfo.Column("urlToOpen", "TEXT", false, 0, null, 1));
        _columnsDbTabData.put("originalUrl", new TableInfo.Column("originalUrl", "TEXT", false, 0, null, 1));
        _columnsDbTabData.put("fav_icon_file_name", new TableInfo.Column("fav_icon_file_name", "TEXT", false, 0, null, 1));
        // wvState expects the declared type BLOB. A column created with another type, such as
        // TEXT, would fail the comparison for the whole table.
        _columnsDbTabData.put("wvState", new TableInfo.Column("wvState", "BLOB", false, 0, null, 1));
        _columnsDbTabData.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, 1));
        // Empty, so no foreign keys are expected, matching the CREATE statement, which declares
        // none.
        final HashSet _foreignKeysDbTabData = new HashSet(0);
        // No indices are expected either, because none of the CREATE statements makes one.
        final HashSet<TableInfo.Index> _indicesDbTabData = new HashSet<TableInfo.Index>(0);
        // The expected shape bundles the table name with the three collections. equals below
        // compares it with what TableInfo.read returns.
        final TableInfo _infoDbTabData = new TableInfo("DbTabData", _columnsDbTabData, _foreignKeysDbTabData, _indicesDbTabData);
        // Reads the live table's structure from db. This is what the Found part of a mismatch
        // message prints.
        final TableInfo _existingDbTabData = TableInfo.read(db, "DbTabData");
        // A mismatch ends the whole check here. The message reads
        // "DbTabData(com.fennotor.repository.db.entity.DbTabData).", then " Expected:" with the
        // shape built above, then " Found:" with the shape read from the database.
        if (! _infoDbTabData.equals(_existingDbTabData)) {
          return new RoomOpenHelper.ValidationResult(false, "DbTabData(com.fennotor.repository.db.entity.DbTabData).\n"
                  + " Expected:\n" + _infoDbTabData + "\n"
                  + " Found:\n" + _existingDbTabData);
        }
        // 7 columns. id has notNull false but key position 1, since the CREATE statement declares
        // it INTEGER PRIMARY KEY without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDbBookmark = new HashMap<String, TableInfo.Column>(7);
        _columnsDbBookmark.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDbBookmark.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDbBookmark.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        // The default here is the text "NULL", taken from DEFAULT NULL in the CREATE statement. It
        // differs from the Java null used for columns that have no DEFAULT clause at all.
        _columnsDbBookmark.put("icon_data", new TableInfo.Column("icon_data", "TEXT", false, 0, "NULL", 1));
        _columnsDbBookmark.put("add_date", new TableInfo.Column("add_date", "INTEGER", true, 0, "0", 1));
        _columnsDbBookmark.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, "0", 1));
        // This entry carries the same default text, -1.0, as the DEFAULT clause in the CREATE
        // statement. Changing either one means changing the other.
        _columnsDbBookmark.put("sort_order_v2", new TableInfo.Column("sort_order_v2", "REAL", true, 0, "-1.0", 1));
        final HashSet _foreignKeysDbBookmark = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbBookmark = new TableInfo("DbBookmark", _columnsDbBookmark, _foreignKeysDbBookmark, _indicesDbBookmark);
        final TableInfo _existingDbBookmark = TableInfo.read(db, "DbBookmark");
        // Fails the same way as the DbTabData check: the first mismatch returns at once, naming
        // only this table.
        if (! _infoDbBookmark.equals(_existingDbBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "DbBookmark(com.fennotor.repository.db.entity.DbBookmark).\n"
                  + " Expected:\n" + _infoDbBookmark + "\n"
                  + " Found:\n" + _existingDbBookmark);
        }
        // 6 columns. icon is the one nullable column besides the key, and every other entry has
        // notNull true.
        final HashMap<String, TableInfo.Column> _columnsDbDownload = new HashMap<String, TableInfo.Column>(6);
        _columnsDbDownload.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDbDownload.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDbDownload.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        _columnsDbDownload.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDbDownload.put("icon", new TableInfo.Column("icon", "BLOB", false, 0, null, 1));
        _columnsDbDownload.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDbDownload = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbDownload = new TableInfo("DbDownload", _columnsDbDownload, _foreignKeysDbDownload, _indicesDbDownload);
        final TableInfo _existingDbDownload = TableInfo.read(db, "DbDownload");
        if (! _infoDbDownload.equals(_existingDbDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "DbDownload(com.fennotor.repository.db.entity.DbDownload).\n"
                  + " Expected:\n" + _infoDbDownload + "\n"
                  + " Found:\n" + _existingDbDownload);
        }
        // 4 columns, all notNull true and none with a default.
        final HashMap<String, TableInfo.Column> _columnsDbVpnServer = new HashMap<String, TableInfo.Column>(4);
        _columnsDbVpnServer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbVpnServer.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, null, 1));
        _columnsDbVpnServer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDbVpnServer.put("openvpn", new TableInfo.Column("openvpn", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbVpnServer = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbVpnServer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbVpnServer = new TableInfo("DbVpnServer", _columnsDbVpnServer, _foreignKeysDbVpnServer, _indicesDbVpnServer);
        final TableInfo _existingDbVpnServer = TableInfo.read(db, "DbVpnServer");
        if (! _infoDbVpnServer.equals(_existingDbVpnServer)) {
          return new RoomOpenHelper.ValidationResult(false, "DbVpnServer(com.fennotor.repository.db.entity.DbVpnServer).\n"
                  + " Expected:\n" + _infoDbVpnServer + "\n"
                  + " Found:\n" + _existingDbVpnServer);
        }
        // 5 columns. Of the non-key columns, only title may be null.
        final HashMap<String, TableInfo.Column> _columnsDbWebHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsDbWebHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDbWebHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDbWebHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsDbWebHistory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsDbWebHistory.put("total_visit_count", new TableInfo.Column("total_visit_count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDbWebHistory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbWebHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbWebHistory = new TableInfo("DbWebHistory", _columnsDbWebHistory, _foreignKeysDbWebHistory, _indicesDbWebHistory);
        final TableInfo _existingDbWebHistory = TableInfo.read(db, "DbWebHistory");
        if (! _infoDbWebHistory.equals(_existingDbWebHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "DbWebHistory(com.fennotor.repository.db.entity.DbWebHistory).\n"
                  + " Expected:\n" + _infoDbWebHistory + "\n"
                  + " Found:\n" + _existingDbWebHistory);
        }
        // 28 columns. DbDefaultFennotorTheme below has the same columns minus iap_price,
        // gift_price and rec_time, which leaves 25.
        final HashMap<String, TableInfo.Column> _columnsDbNftThemeOwl = new HashMap<String, TableInfo.Column>(28);
        // The key is TEXT, at position 1 and notNull true, as in the CREATE text. An INTEGER type
        // in this entry would not match.
        _columnsDbNftThemeOwl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDbNftThemeOwl.put("iap_product_id", new TableInfo.Column("iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("iap_status", new TableInfo.Column("iap_status", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("iap_price", new TableInfo.Column("iap_price", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("gift_price", new TableInfo.Column("gift_price", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("rec_time", new TableInfo.Column("rec_time", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("lottie_url", new TableInfo.Column("lottie_url", "TEXT", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("nft_image_url", new TableInfo.Column("nft_image_url", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", true, 0, null, 1));
        // is_new_expiration_timestamp expects the default text "0". The three boolean-like columns
        // below expect "false" instead, copied from their DEFAULT clauses.
        _columnsDbNftThemeOwl.put("is_new_expiration_timestamp", new TableInfo.Column("is_new_expiration_timestamp", "INTEGER", true, 0, "0", 1));
        _columnsDbNftThemeOwl.put("is_owned", new TableInfo.Column("is_owned", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("is_sold_out", new TableInfo.Column("is_sold_out", "INTEGER", true, 0, "false", 1));
        _columnsDbNftThemeOwl.put("sold_out_description_html", new TableInfo.Column("sold_out_description_html", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("sale_url", new TableInfo.Column("sale_url", "TEXT", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_gift_iap_product_id", new TableInfo.Column("features_gift_iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_gift_owl_name", new TableInfo.Column("features_gift_owl_name", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_applicationLock", new TableInfo.Column("features_applicationLock", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_defaultSearchSettings", new TableInfo.Column("features_defaultSearchSettings", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_vpn", new TableInfo.Column("features_vpn", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_scam_protection", new TableInfo.Column("features_scam_protection", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_ad_blocking", new TableInfo.Column("features_ad_blocking", "INTEGER", true, 0, "false", 1));
        _columnsDbNftThemeOwl.put("features_manage_nft_domains", new TableInfo.Column("features_manage_nft_domains", "INTEGER", true, 0, "false", 1));
        _columnsDbNftThemeOwl.put("number_of_variations", new TableInfo.Column("number_of_variations", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("total_supply", new TableInfo.Column("total_supply", "INTEGER", true, 0, null, 1));
        // description is the last of the 28 entries. HashMap equality ignores the order of the put
        // calls, so only names and attributes matter for the comparison.
        _columnsDbNftThemeOwl.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDbNftThemeOwl = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbNftThemeOwl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbNftThemeOwl = new TableInfo("DbNftThemeOwl", _columnsDbNftThemeOwl, _foreignKeysDbNftThemeOwl, _indicesDbNftThemeOwl);
        final TableInfo _existingDbNftThemeOwl = TableInfo.read(db, "DbNftThemeOwl");
        if (! _infoDbNftThemeOwl.equals(_existingDbNftThemeOwl)) {
          return new RoomOpenHelper.ValidationResult(false, "DbNftThemeOwl(com.fennotor.repository.db.entity.DbNftThemeOwl).\n"
                  + " Expected:\n" + _infoDbNftThemeOwl + "\n"
                  + " Found:\n" + _existingDbNftThemeOwl);
        }
        // 7 columns keyed by recordedTime at position 1. Only referring_code has notNull false.
        final HashMap<String, TableInfo.Column> _columnsDbUserAccount = new HashMap<String, TableInfo.Column>(7);
        _columnsDbUserAccount.put("recordedTime", new TableInfo.Column("recordedTime", "INTEGER", true, 1, null, 1));
        _columnsDbUserAccount.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsDbUserAccount.put("referring_code", new TableInfo.Column("referring_code", "TEXT", false, 0, null, 1));
        _columnsDbUserAccount.put("referral_code", new TableInfo.Column("referral_code", "TEXT", true, 0, null, 1));
        _columnsDbUserAccount.put("number_of_referral_code_used", new TableInfo.Column("number_of_referral_code_used", "INTEGER", true, 0, null, 1));
        _columnsDbUserAccount.put("wallet_provider", new TableInfo.Column("wallet_provider", "TEXT", true, 0, null, 1));
        _columnsDbUserAccount.put("nft_owl_cache_key", new TableInfo.Column("nft_owl_cache_key", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbUserAccount = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbUserAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbUserAccount = new TableInfo("DbUserAccount", _columnsDbUserAccount, _foreignKeysDbUserAccount, _indicesDbUserAccount);
        final TableInfo _existingDbUserAccount = TableInfo.read(db, "DbUserAccount");
        if (! _infoDbUserAccount.equals(_existingDbUserAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "DbUserAccount(com.fennotor.repository.db.entity.DbUserAccount).\n"
                  + " Expected:\n" + _infoDbUserAccount + "\n"
                  + " Found:\n" + _existingDbUserAccount);
        }
        // 2 columns, both required, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDbAdBlockerHost = new HashMap<String, TableInfo.Column>(2);
        _columnsDbAdBlockerHost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbAdBlockerHost.put("host_name", new TableInfo.Column("host_name", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbAdBlockerHost = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbAdBlockerHost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbAdBlockerHost = new TableInfo("DbAdBlockerHost", _columnsDbAdBlockerHost, _foreignKeysDbAdBlockerHost, _indicesDbAdBlockerHost);
        final TableInfo _existingDbAdBlockerHost = TableInfo.read(db, "DbAdBlockerHost");
        if (! _infoDbAdBlockerHost.equals(_existingDbAdBlockerHost)) {
          return new RoomOpenHelper.ValidationResult(false, "DbAdBlockerHost(com.fennotor.repository.db.entity.DbAdBlockerHost).\n"
                  + " Expected:\n" + _infoDbAdBlockerHost + "\n"
                  + " Found:\n" + _existingDbAdBlockerHost);
        }
        // 4 columns. id is nullable with key position 1, as in DbWebHistory.
        final HashMap<String, TableInfo.Column> _columnsDbKeywordHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsDbKeywordHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDbKeywordHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
        _columnsDbKeywordHistory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsDbKeywordHistory.put("total_visit_count", new TableInfo.Column("total_visit_count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDbKeywordHistory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbKeywordHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbKeywordHistory = new TableInfo("DbKeywordHistory", _columnsDbKeywordHistory, _foreignKeysDbKeywordHistory, _indicesDbKeywordHistory);
        final TableInfo _existingDbKeywordHistory = TableInfo.read(db, "DbKeywordHistory");
        if (! _infoDbKeywordHistory.equals(_existingDbKeywordHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "DbKeywordHistory(com.fennotor.repository.db.entity.DbKeywordHistory).\n"
                  + " Expected:\n" + _infoDbKeywordHistory + "\n"
                  + " Found:\n" + _existingDbKeywordHistory);
        }
        // 7 columns keyed by time at position 1. private_key_store is the only entry with notNull
        // false.
        final HashMap<String, TableInfo.Column> _columnsDbLastWalletInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsDbLastWalletInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
        _columnsDbLastWalletInfo.put("wallet_address", new TableInfo.Column("wallet_address", "TEXT", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("wallet_app", new TableInfo.Column("wallet_app", "TEXT", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("is_personal_sign_done", new TableInfo.Column("is_personal_sign_done", "INTEGER", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("private_key", new TableInfo.Column("private_key", "TEXT", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("private_key_store", new TableInfo.Column("private_key_store", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDbLastWalletInfo = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbLastWalletInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbLastWalletInfo = new TableInfo("DbLastWalletInfo", _columnsDbLastWalletInfo, _foreignKeysDbLastWalletInfo, _indicesDbLastWalletInfo);
        final TableInfo _existingDbLastWalletInfo = TableInfo.read(db, "DbLastWalletInfo");
        if (! _infoDbLastWalletInfo.equals(_existingDbLastWalletInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DbLastWalletInfo(com.fennotor.repository.db.entity.DbLastWalletInfo).\n"
                  + " Expected:\n" + _infoDbLastWalletInfo + "\n"
                  + " Found:\n" + _existingDbLastWalletInfo);
        }
        // 6 columns. user_country_code is the only entry with a default here.
        final HashMap<String, TableInfo.Column> _columnsDbOwlWinnersItem = new HashMap<String, TableInfo.Column>(6);
        _columnsDbOwlWinnersItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDbOwlWinnersItem.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsDbOwlWinnersItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDbOwlWinnersItem.put("owlccumulator_amount", new TableInfo.Column("owlccumulator_amount", "REAL", true, 0, null, 1));
        // The expected default is the literal copied from the DEFAULT clause of the CREATE
        // statement, quotes included, not a Java null.
        _columnsDbOwlWinnersItem.put("user_country_code", new TableInfo.Column("user_country_code", "TEXT", true, 0, "''", 1));
        _columnsDbOwlWinnersItem.put("user_multiplier", new TableInfo.Column("user_multiplier", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDbOwlWinnersItem = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbOwlWinnersItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbOwlWinnersItem = new TableInfo("DbOwlWinnersItem", _columnsDbOwlWinnersItem, _foreignKeysDbOwlWinnersItem, _indicesDbOwlWinnersItem);
        final TableInfo _existingDbOwlWinnersItem = TableInfo.read(db, "DbOwlWinnersItem");
        if (! _infoDbOwlWinnersItem.equals(_existingDbOwlWinnersItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DbOwlWinnersItem(com.fennotor.repository.db.entity.DbOwlWinnersItem).\n"
                  + " Expected:\n" + _infoDbOwlWinnersItem + "\n"
                  + " Found:\n" + _existingDbOwlWinnersItem);
        }
        // 5 columns. All four data columns are required, and only id has notNull false.
        final HashMap<String, TableInfo.Column> _columnsDbDordaFenProvider = new HashMap<String, TableInfo.Column>(5);
        _columnsDbDordaFenProvider.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDbDordaFenProvider.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDbDordaFenProvider.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDbDordaFenProvider.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsDbDordaFenProvider.put("extensions", new TableInfo.Column("extensions", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbDordaFenProvider = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbDordaFenProvider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbDordaFenProvider = new TableInfo("DbDordaFenProvider", _columnsDbDordaFenProvider, _foreignKeysDbDordaFenProvider, _indicesDbDordaFenProvider);
        final TableInfo _existingDbDordaFenProvider = TableInfo.read(db, "DbDordaFenProvider");
        if (! _infoDbDordaFenProvider.equals(_existingDbDordaFenProvider)) {
          return new RoomOpenHelper.ValidationResult(false, "DbDordaFenProvider(com.fennotor.repository.db.entity.DbDordaFenProvider).\n"
                  + " Expected:\n" + _infoDbDordaFenProvider + "\n"
                  + " Found:\n" + _existingDbDordaFenProvider);
        }
        // 3 columns. After DbAdBlockerHost this is the smallest table.
        final HashMap<String, TableInfo.Column> _columnsDbMostVisitedWebsite = new HashMap<String, TableInfo.Column>(3);
        _columnsDbMostVisitedWebsite.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDbMostVisitedWebsite.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsDbMostVisitedWebsite.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbMostVisitedWebsite = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbMostVisitedWebsite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbMostVisitedWebsite = new TableInfo("DbMostVisitedWebsite", _columnsDbMostVisitedWebsite, _foreignKeysDbMostVisitedWebsite, _indicesDbMostVisitedWebsite);
        final TableInfo _existingDbMostVisitedWebsite = TableInfo.read(db, "DbMostVisitedWebsite");
        if (! _infoDbMostVisitedWebsite.equals(_existingDbMostVisitedWebsite)) {
          return new RoomOpenHelper.ValidationResult(false, "DbMostVisitedWebsite(com.fennotor.repository.db.entity.DbMostVisitedWebsite).\n"
                  + " Expected:\n" + _infoDbMostVisitedWebsite + "\n"
                  + " Found:\n" + _existingDbMostVisitedWebsite);
        }
        // 25 columns, keyed by the TEXT id at position 1.
        final HashMap<String, TableInfo.Column> _columnsDbDefaultFennotorTheme = new HashMap<String, TableInfo.Column>(25);
        _columnsDbDefaultFennotorTheme.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDbDefaultFennotorTheme.put("iap_product_id", new TableInfo.Column("iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("iap_status", new TableInfo.Column("iap_status", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("lottie_url", new TableInfo.Column("lottie_url", "TEXT", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("nft_image_url", new TableInfo.Column("nft_image_url", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("is_new_expiration_timestamp", new TableInfo.Column("is_new_expiration_timestamp", "INTEGER", true, 0, "0", 1));
        _columnsDbDefaultFennotorTheme.put("is_owned", new TableInfo.Column("is_owned", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("is_sold_out", new TableInfo.Column("is_sold_out", "INTEGER", true, 0, "false", 1));
        _columnsDbDefaultFennotorTheme.put("sold_out_description_html", new TableInfo.Column("sold_out_description_html", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("sale_url", new TableInfo.Column("sale_url", "TEXT", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_gift_iap_product_id", new TableInfo.Column("features_gift_iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_gift_owl_name", new TableInfo.Column("features_gift_owl_name", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_applicationLock", new TableInfo.Column("features_applicationLock", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_defaultSearchSettings", new TableInfo.Column("features_defaultSearchSettings", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_vpn", new TableInfo.Column("features_vpn", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_scam_protection", new TableInfo.Column("features_scam_protection", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_ad_blocking", new TableInfo.Column("features_ad_blocking", "INTEGER", true, 0, "false", 1));
        _columnsDbDefaultFennotorTheme.put("features_manage_nft_domains", new TableInfo.Column("features_manage_nft_domains", "INTEGER", true, 0, "false", 1));
        _columnsDbDefaultFennotorTheme.put("number_of_variations", new TableInfo.Column("number_of_variations", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("total_supply", new TableInfo.Column("total_supply", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDbDefaultFennotorTheme = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbDefaultFennotorTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbDefaultFennotorTheme = new TableInfo("DbDefaultFennotorTheme", _columnsDbDefaultFennotorTheme, _foreignKeysDbDefaultFennotorTheme, _indicesDbDefaultFennotorTheme);
        final TableInfo _existingDbDefaultFennotorTheme = TableInfo.read(db, "DbDefaultFennotorTheme");
        if (! _infoDbDefaultFennotorTheme.equals(_existingDbDefaultFennotorTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "DbDefaultFennotorTheme(com.fennotor.repository.db.entity.DbDefaultFennotorTheme).\n"
                  + " Expected:\n" + _infoDbDefaultFennotorTheme + "\n"
                  + " Found:\n" + _existingDbDefaultFennotorTheme);
        }
        // 27 columns: the 25 of DbDefaultFennotorTheme plus update_time and current_id.
        final HashMap<String, TableInfo.Column> _columnsDbCurrentFennotorTheme = new HashMap<String, TableInfo.Column>(27);
        // Here id is notNull true but has key position 0, because the CREATE statement makes
        // current_id the primary key. Copying position 1 from the other theme tables would fail
        // validation.
        _columnsDbCurrentFennotorTheme.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("iap_product_id", new TableInfo.Column("iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("iap_status", new TableInfo.Column("iap_status", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("lottie_url", new TableInfo.Column("lottie_url", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("nft_image_url", new TableInfo.Column("nft_image_url", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("is_new_expiration_timestamp", new TableInfo.Column("is_new_expiration_timestamp", "INTEGER", true, 0, "0", 1));
        _columnsDbCurrentFennotorTheme.put("is_owned", new TableInfo.Column("is_owned", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("is_sold_out", new TableInfo.Column("is_sold_out", "INTEGER", true, 0, "false", 1));
        _columnsDbCurrentFennotorTheme.put("sold_out_description_html", new TableInfo.Column("sold_out_description_html", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("sale_url", new TableInfo.Column("sale_url", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        // update_time appears only in this theme table, required and without a default.
        _columnsDbCurrentFennotorTheme.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_gift_iap_product_id", new TableInfo.Column("features_gift_iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_gift_owl_name", new TableInfo.Column("features_gift_owl_name", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_applicationLock", new TableInfo.Column("features_applicationLock", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_defaultSearchSettings", new TableInfo.Column("features_defaultSearchSettings", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_vpn", new TableInfo.Column("features_vpn", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_scam_protection", new TableInfo.Column("features_scam_protection", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_ad_blocking", new TableInfo.Column("features_ad_blocking", "INTEGER", true, 0, "false", 1));
        _columnsDbCurrentFennotorTheme.put("features_manage_nft_domains", new TableInfo.Column("features_manage_nft_domains", "INTEGER", true, 0, "false", 1));
        _columnsDbCurrentFennotorTheme.put("number_of_variations", new TableInfo.Column("number_of_variations", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("total_supply", new TableInfo.Column("total_supply", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        // current_id carries key position 1 and comes last, as in the CREATE text.
        _columnsDbCurrentFennotorTheme.put("current_id", new TableInfo.Column("current_id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysDbCurrentFennotorTheme = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDbCurrentFennotorTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbCurrentFennotorTheme = new TableInfo("DbCurrentFennotorTheme", _columnsDbCurrentFennotorTheme, _foreignKeysDbCurrentFennotorTheme, _indicesDbCurrentFennotorTheme);
        final TableInfo _existingDbCurrentFennotorTheme = TableInfo.read(db, "DbCurrentFennotorTheme");
        if (! _infoDbCurrentFennotorTheme.equals(_existingDbCurrentFennotorTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "DbCurrentFennotorTheme(com.fennotor.repository.db.entity.DbCurrentFennotorTheme).\n"
                  + " Expected:\n" + _infoDbCurrentFennotorTheme + "\n"
                  + " Found:\n" + _existingDbCurrentFennotorTheme);
        }
        // Reached only after every one of the fifteen comparisons has passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f6aaccf0b021ee4232dec84a5fadba48", "16a1769b9f1a1160794f63dfed1caf68");
    // name may be null. SupportSQLiteOpenHelper treats a null name as an in-memory database with
    // no file.
    final Context context = configuration.context;
    final String name = configuration.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags are useNoBackupDirectory and allowDataLossOnRecovery, so neither
    // behaviour is requested for this helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
    // configuration.sqliteOpenHelperFactory decides how the helper is built; this method only supplies the
    // configuration.
    final SupportSQLiteOpenHelper supportDb = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The returned helper does not open the database yet. The delegate callbacks run when a caller
    // first asks it for a readable or writable database.
    return supportDb;
  }

  /**
   * Watches the fifteen tables listed. The shadow-table and view maps stay empty because no views
   * are created in createAllTables.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables exist in this schema, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view has to be mapped to the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same names and order as the CREATE statements in createAllTables; a table left out here is not watched by
    // the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbTabData","DbBookmark","DbDownload","DbVpnServer","DbWebHistory","DbNftThemeOwl","DbUserAccount","DbAdBlockerHost","DbKeywordHistory","DbLastWalletInfo","DbOwlWinnersItem","DbDordaFenProvider","DbMostVisitedWebsite","DbDefaultFennotorTheme","DbCurrentFennotorTheme");
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Sixteen Migration objects: five NftSchemaMigration and five BrowserSchemaMigration built
    // with arguments 0 to 4, mixed with six other Migration subclasses. The autoMigrationSpecs
    // argument is never read, so every entry is built without a spec. Arrays.asList returns a
    // fixed-size list backed by the array, so callers cannot add or remove entries.
    return Arrays.asList(new Migration[]{new NftSchemaMigration(0),
            new BrowserSchemaMigration(0),
            new NftSchemaMigration(1),
            new BrowserSchemaMigration(1),
            new NftSchemaMigration(2),
            new Migration19To20(),
            new BrowserSchemaMigration(2),
            new NftSchemaMigration(3),
            new BrowserSchemaMigration(3),
            new NftSchemaMigration(4),
            new Migration24To25(),
            new Migration25To26(),
            new Migration26To27(),
            new Migration27To28(),
            new BrowserSchemaMigration(4),
            new Migration29To30()});
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, which matches getAutoMigrations building every entry without taking a spec from its
    // map.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map on each call. ReadingDao is its only key.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ReadingDao maps to an empty list, so no type converter class is declared as required for it.
    _typeConvertersMap.put(ReadingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Empties the fifteen entity tables in one transaction.
   */
  @Override
  public final void clearAllTables() {
    // Room's assertNotMainThread throws when called on the main thread, unless main-thread queries
    // were allowed when the database was built.
    super.assertNotMainThread();
    // Gets the writable handle before the transaction begins. If the database is not open yet,
    // this may open it and run the delegate callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fifteen DELETE statements share one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls everything back, leaving
      // every table as it was.
      super.beginTransaction();
      // Same fifteen names as the CREATE list. room_master_table is not among them, so its
      // identity row survives a clear.
      for (String table : new String[]{"DbTabData", "DbBookmark", "DbDownload", "DbVpnServer", "DbWebHistory", "DbNftThemeOwl", "DbUserAccount", "DbAdBlockerHost", "DbKeywordHistory", "DbLastWalletInfo", "DbOwlWinnersItem", "DbDordaFenProvider", "DbMostVisitedWebsite", "DbDefaultFennotorTheme", "DbCurrentFennotorTheme"}) {
        // DELETE without WHERE removes every row but keeps each table and its schema, so
        // onValidateSchema still passes afterwards.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, ending the transaction begun above in every case.
      super.endTransaction();
    }
  }

  @Override
  public final ReadingDao getDao() {
    // Lock-free fast path for every call after the DAO exists. It relies on cachedDao being
    // volatile to see a fully built instance.
    if (cachedDao != null) {
      return cachedDao;
    } else {
      // Locks on this database object. The second null check stops two threads that both saw null
      // from building two instances.
      synchronized(this) {
        if(cachedDao == null) {
          // The DAO is built with this database as its argument, and the same instance is returned
          // from then on.
          cachedDao = new AppDatabaseImpl(this);
        }
        return cachedDao;
      }
    }
  }
}
