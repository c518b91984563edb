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
import java.util.Objects;
import java.util.Set;

import app.dispatch.j_2;
import app.dispatch.s_2;
import app.dispatch.t_2;

/**
 * Database for FennotorDatabase with fifteen tables. The same fifteen names appear in four places:
 * the CREATE statements in a, the DROP statements in b, the checks in g, and the list given to
 * InvalidationTracker in d. A table added or renamed in one place has to be changed in all four.
 */
public final class FennotorDatabase_Impl extends FennotorDatabase {
  /**
   * Volatile so that a thread taking the unlocked fast path in getDao sees a fully built
   * AppDatabaseImpl. Without it, that thread could see a reference published before the
   * constructor finished.
   */
  public volatile AppDatabaseImpl cachedDao;

  /**
   * Builds the open callback for this schema, then asks configuration.a to build the helper from
   * it. Throws IllegalArgumentException when configuration.b is null, after the callback object
   * has already been built.
   */
  @Override
  public final q1.c_2 e(j_2 configuration) {
    // The 30 here matches the name of the last entry in f, Migration29To30. Keep the two in step
    // whenever the schema changes.
    final t_2 _openCallback = new t_2(configuration, new t_2.a_2(30) {
      // Creates every table. IF NOT EXISTS means a table that already exists keeps its rows and
      // its old shape, and only the comparison in g notices a shape that differs.
      @Override
      public final void a(q1.a_2 db) {
        // Cast so that N can run each statement; a handle of any other type fails here with
        // ClassCastException.
        final r1.a_2 _db = (r1.a_2) db;
        _db.N("CREATE TABLE IF NOT EXISTS `DbTabData` (`id` INTEGER NOT NULL, `title` TEXT, `isPrivate` INTEGER NOT NULL, `urlToOpen` TEXT, `originalUrl` TEXT, `fav_icon_file_name` TEXT, `wvState` BLOB, `lastUpdateTime` INTEGER, PRIMARY KEY(`id`))");
        // sort_order_v2 defaults to -1.0, so a bookmark inserted without an order reads back as
        // -1.0, not 0. id has no NOT NULL, and as an INTEGER PRIMARY KEY a null id on insert
        // receives a new rowid.
        _db.N("CREATE TABLE IF NOT EXISTS `DbBookmark` (`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `icon_data` TEXT DEFAULT NULL, `add_date` INTEGER NOT NULL DEFAULT 0, `last_modified` INTEGER NOT NULL DEFAULT 0, `sort_order_v2` REAL NOT NULL DEFAULT -1.0, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS `DbDownload` (`id` INTEGER, `url` TEXT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` BLOB, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS `DbVpnServer` (`id` INTEGER NOT NULL, `flag` TEXT NOT NULL, `name` TEXT NOT NULL, `openvpn` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS `DbWebHistory` (`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT, `updated_at` INTEGER NOT NULL, `total_visit_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // g compares the DEFAULT clauses as text, so the expected defaults there must match these
        // character for character, for example "false", "0" or "''".
        _db.N("CREATE TABLE IF NOT EXISTS `DbNftThemeOwl` (`id` TEXT NOT NULL, `iap_product_id` TEXT, `iap_status` TEXT, `iap_price` TEXT, `gift_price` TEXT, `rec_time` INTEGER NOT NULL, `order_number` INTEGER NOT NULL, `lottie_url` TEXT NOT NULL, `name` TEXT NOT NULL, `nft_image_url` TEXT, `thumbnail_image` TEXT NOT NULL, `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0, `is_owned` INTEGER NOT NULL, `is_sold_out` INTEGER NOT NULL DEFAULT false, `sold_out_description_html` TEXT, `sale_url` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `features_gift_iap_product_id` TEXT, `features_gift_owl_name` TEXT, `features_applicationLock` INTEGER NOT NULL, `features_defaultSearchSettings` INTEGER NOT NULL, `features_vpn` INTEGER NOT NULL, `features_scam_protection` INTEGER NOT NULL, `features_ad_blocking` INTEGER NOT NULL DEFAULT false, `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false, `number_of_variations` INTEGER NOT NULL, `total_supply` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // Keyed by recordedTime, so two accounts with the same recordedTime value cannot both be
        // stored.
        _db.N("CREATE TABLE IF NOT EXISTS `DbUserAccount` (`recordedTime` INTEGER NOT NULL, `address` TEXT NOT NULL, `referring_code` TEXT, `referral_code` TEXT NOT NULL, `number_of_referral_code_used` INTEGER NOT NULL, `wallet_provider` TEXT NOT NULL, `nft_owl_cache_key` TEXT NOT NULL, PRIMARY KEY(`recordedTime`))");
        _db.N("CREATE TABLE IF NOT EXISTS `DbAdBlockerHost` (`id` INTEGER NOT NULL, `host_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS `DbKeywordHistory` (`id` INTEGER, `keyword` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `total_visit_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by time, so this table holds at most one row per distinct time value.
        _db.N("CREATE TABLE IF NOT EXISTS `DbLastWalletInfo` (`time` INTEGER NOT NULL, `wallet_address` TEXT NOT NULL, `wallet_app` TEXT NOT NULL, `is_personal_sign_done` INTEGER NOT NULL, `public_key` TEXT NOT NULL, `private_key` TEXT NOT NULL, `private_key_store` TEXT, PRIMARY KEY(`time`))");
        // user_country_code defaults to the SQL literal '', and g expects the default text with
        // its quotes.
        _db.N("CREATE TABLE IF NOT EXISTS `DbOwlWinnersItem` (`id` INTEGER, `username` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `owlccumulator_amount` REAL NOT NULL, `user_country_code` TEXT NOT NULL DEFAULT '', `user_multiplier` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS `DbDordaFenProvider` (`id` INTEGER, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `extensions` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS `DbMostVisitedWebsite` (`id` INTEGER, `rank` INTEGER NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS `DbDefaultFennotorTheme` (`id` TEXT NOT NULL, `iap_product_id` TEXT, `iap_status` TEXT, `order_number` INTEGER NOT NULL, `lottie_url` TEXT NOT NULL, `name` TEXT NOT NULL, `nft_image_url` TEXT, `thumbnail_image` TEXT NOT NULL, `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0, `is_owned` INTEGER NOT NULL, `is_sold_out` INTEGER NOT NULL DEFAULT false, `sold_out_description_html` TEXT, `sale_url` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `features_gift_iap_product_id` TEXT, `features_gift_owl_name` TEXT, `features_applicationLock` INTEGER NOT NULL, `features_defaultSearchSettings` INTEGER NOT NULL, `features_vpn` INTEGER NOT NULL, `features_scam_protection` INTEGER NOT NULL, `features_ad_blocking` INTEGER NOT NULL DEFAULT false, `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false, `number_of_variations` INTEGER NOT NULL, `total_supply` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other two theme tables, the key here is current_id, not id, so several rows
        // may share one id. This table also adds update_time.
        _db.N("CREATE TABLE IF NOT EXISTS `DbCurrentFennotorTheme` (`id` TEXT NOT NULL, `iap_product_id` TEXT, `iap_status` TEXT, `order_number` INTEGER NOT NULL, `lottie_url` TEXT NOT NULL, `name` TEXT NOT NULL, `nft_image_url` TEXT, `thumbnail_image` TEXT NOT NULL, `is_new_expiration_timestamp` INTEGER NOT NULL DEFAULT 0, `is_owned` INTEGER NOT NULL, `is_sold_out` INTEGER NOT NULL DEFAULT false, `sold_out_description_html` TEXT, `sale_url` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `features_gift_iap_product_id` TEXT, `features_gift_owl_name` TEXT, `features_applicationLock` INTEGER NOT NULL, `features_defaultSearchSettings` INTEGER NOT NULL, `features_vpn` INTEGER NOT NULL, `features_scam_protection` INTEGER NOT NULL, `features_ad_blocking` INTEGER NOT NULL DEFAULT false, `features_manage_nft_domains` INTEGER NOT NULL DEFAULT false, `number_of_variations` INTEGER NOT NULL, `total_supply` INTEGER NOT NULL, `description` TEXT, `current_id` INTEGER NOT NULL, PRIMARY KEY(`current_id`))");
        // room_master_table is created here but never dropped in b, so it outlives a drop of the
        // entity tables.
        _db.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 however often this runs. This hash string
        // is the same as the first string passed to t_2 after the callback, and the two must stay
        // identical.
        _db.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6aaccf0b021ee4232dec84a5fadba48')");
      }

      // Drops each of the fifteen entity tables in the same order as a. IF EXISTS lets this run on
      // a database where some of them are missing.
      @Override
      public final void b(q1.a_2 db) {
        final r1.a_2 _db = (r1.a_2) db;
        _db.N("DROP TABLE IF EXISTS `DbTabData`");
        _db.N("DROP TABLE IF EXISTS `DbBookmark`");
        _db.N("DROP TABLE IF EXISTS `DbDownload`");
        _db.N("DROP TABLE IF EXISTS `DbVpnServer`");
        _db.N("DROP TABLE IF EXISTS `DbWebHistory`");
        _db.N("DROP TABLE IF EXISTS `DbNftThemeOwl`");
        _db.N("DROP TABLE IF EXISTS `DbUserAccount`");
        _db.N("DROP TABLE IF EXISTS `DbAdBlockerHost`");
        _db.N("DROP TABLE IF EXISTS `DbKeywordHistory`");
        _db.N("DROP TABLE IF EXISTS `DbLastWalletInfo`");
        _db.N("DROP TABLE IF EXISTS `DbOwlWinnersItem`");
        _db.N("DROP TABLE IF EXISTS `DbDordaFenProvider`");
        _db.N("DROP TABLE IF EXISTS `DbMostVisitedWebsite`");
        _db.N("DROP TABLE IF EXISTS `DbDefaultFennotorTheme`");
        _db.N("DROP TABLE IF EXISTS `DbCurrentFennotorTheme`");
        List<s_2.b_2> _callbacks = FennotorDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      @Override
      public final void c() {
        List<s_2.b_2> _callbacks = FennotorDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      // Stores db in field a before calling l and the callbacks, so both already find the new
      // handle there.
      @Override
      public final void d(q1.a_2 db) {
        FennotorDatabase_Impl.this.a = db;
        FennotorDatabase_Impl.this.l(db);
        List<s_2.b_2> _callbacks = FennotorDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            // Every callback receives the same db handle, in list order.
            _callback.a(db);
          }
        }
      }

      @Override
      public final void f(q1.a_2 db) {
        o1.c_2.a(db);
      }

      @Override
      public final void e() {
      }

      // Compares the expected shape of each table with the one on disk, in the order of the CREATE
      // statements in a. Returns false at the first difference, with a message naming only that
      // table, so later tables are not examined. Returns true with a null message when all fifteen
      // match.
      @Override
      public final t_2.b_2 g(q1.a_2 db) {
        // Each map's capacity equals its column count: 8 here, 28 for DbNftThemeOwl, 25 for
        // DbDefaultFennotorTheme and 27 for DbCurrentFennotorTheme. Each entry mirrors the CREATE
        // text. The third argument is true exactly where the column is NOT NULL. The fourth is 1
        // only on the PRIMARY KEY column. The fifth is the DEFAULT clause text, or null where
        // there is none.
        final HashMap<String, o1.d_2.a_2> _columnsDbTabData = new HashMap<String, o1.d_2.a_2>(8);
        // Here id is NOT NULL and the key, hence true and 1. In DbBookmark below, id is nullable
        // and gets false.
        _columnsDbTabData.put("id", new o1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDbTabData.put("title", new o1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsDbTabData.put("isPrivate", new o1.d_2.a_2("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsDbTabData.put("urlToOpen", new o1.d_2.a_2("urlToOpen", "TEXT", false, 0, null, 1));
        _columnsDbTabData.put("originalUrl", new o1.d_2.a_2("originalUrl", "TEXT", false, 0, null, 1));
        _columnsDbTabData.put("fav_icon_file_name", new o1.d_2.a_2("fav_icon_file_name", "TEXT", false, 0, null, 1));
        _columnsDbTabData.put("wvState", new o1.d_2.a_2("wvState", "BLOB", false, 0, null, 1));
        _columnsDbTabData.put("lastUpdateTime", new o1.d_2.a_2("lastUpdateTime", "INTEGER", false, 0, null, 1));
        // Both sets stay empty, matching the CREATE statement, which declares no foreign keys or
        // indices.
        final HashSet _foreignKeysDbTabData = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbTabData = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbTabData = new o1.d_2("DbTabData", _columnsDbTabData, _foreignKeysDbTabData, _indicesDbTabData);
        final o1.d_2 _existingDbTabData = o1.d_2.a(db, "DbTabData");
        // A mismatch ends the whole check here. The message reads
        // "DbTabData(com.fennotor.repository.db.entity.DbTabData).", then " Expected:" with the
        // shape built above, then " Found:" with the shape read from the database.
        if (! _infoDbTabData.equals(_existingDbTabData)) {
          return new t_2.b_2(false, "DbTabData(com.fennotor.repository.db.entity.DbTabData).\n"
                  + " Expected:\n" + _infoDbTabData + "\n"
                  + " Found:\n" + _existingDbTabData);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbBookmark = new HashMap<String, o1.d_2.a_2>(7);
        _columnsDbBookmark.put("id", new o1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDbBookmark.put("url", new o1.d_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsDbBookmark.put("title", new o1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        // The default is the text "NULL", matching DEFAULT NULL in the CREATE statement. A plain
        // null is used only for columns that have no DEFAULT clause.
        _columnsDbBookmark.put("icon_data", new o1.d_2.a_2("icon_data", "TEXT", false, 0, "NULL", 1));
        _columnsDbBookmark.put("add_date", new o1.d_2.a_2("add_date", "INTEGER", true, 0, "0", 1));
        _columnsDbBookmark.put("last_modified", new o1.d_2.a_2("last_modified", "INTEGER", true, 0, "0", 1));
        // -1.0 written as text, matching the REAL default of sort_order_v2.
        _columnsDbBookmark.put("sort_order_v2", new o1.d_2.a_2("sort_order_v2", "REAL", true, 0, "-1.0", 1));
        final HashSet _foreignKeysDbBookmark = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbBookmark = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbBookmark = new o1.d_2("DbBookmark", _columnsDbBookmark, _foreignKeysDbBookmark, _indicesDbBookmark);
        final o1.d_2 _existingDbBookmark = o1.d_2.a(db, "DbBookmark");
        if (! _infoDbBookmark.equals(_existingDbBookmark)) {
          return new t_2.b_2(false, "DbBookmark(com.fennotor.repository.db.entity.DbBookmark).\n"
                  + " Expected:\n" + _infoDbBookmark + "\n"
                  + " Found:\n" + _existingDbBookmark);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbDownload = new HashMap<String, o1.d_2.a_2>(6);
        _columnsDbDownload.put("id", new o1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDbDownload.put("url", new o1.d_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsDbDownload.put("uri", new o1.d_2.a_2("uri", "TEXT", true, 0, null, 1));
        _columnsDbDownload.put("title", new o1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsDbDownload.put("icon", new o1.d_2.a_2("icon", "BLOB", false, 0, null, 1));
        _columnsDbDownload.put("timestamp", new o1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDbDownload = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbDownload = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbDownload = new o1.d_2("DbDownload", _columnsDbDownload, _foreignKeysDbDownload, _indicesDbDownload);
        final o1.d_2 _existingDbDownload = o1.d_2.a(db, "DbDownload");
        if (! _infoDbDownload.equals(_existingDbDownload)) {
          return new t_2.b_2(false, "DbDownload(com.fennotor.repository.db.entity.DbDownload).\n"
                  + " Expected:\n" + _infoDbDownload + "\n"
                  + " Found:\n" + _existingDbDownload);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbVpnServer = new HashMap<String, o1.d_2.a_2>(4);
        _columnsDbVpnServer.put("id", new o1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDbVpnServer.put("flag", new o1.d_2.a_2("flag", "TEXT", true, 0, null, 1));
        _columnsDbVpnServer.put("name", new o1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDbVpnServer.put("openvpn", new o1.d_2.a_2("openvpn", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbVpnServer = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbVpnServer = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbVpnServer = new o1.d_2("DbVpnServer", _columnsDbVpnServer, _foreignKeysDbVpnServer, _indicesDbVpnServer);
        final o1.d_2 _existingDbVpnServer = o1.d_2.a(db, "DbVpnServer");
        if (! _infoDbVpnServer.equals(_existingDbVpnServer)) {
          return new t_2.b_2(false, "DbVpnServer(com.fennotor.repository.db.entity.DbVpnServer).\n"
                  + " Expected:\n" + _infoDbVpnServer + "\n"
                  + " Found:\n" + _existingDbVpnServer);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbWebHistory = new HashMap<String, o1.d_2.a_2>(5);
        _columnsDbWebHistory.put("id", new o1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDbWebHistory.put("url", new o1.d_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsDbWebHistory.put("title", new o1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsDbWebHistory.put("updated_at", new o1.d_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        _columnsDbWebHistory.put("total_visit_count", new o1.d_2.a_2("total_visit_count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDbWebHistory = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbWebHistory = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbWebHistory = new o1.d_2("DbWebHistory", _columnsDbWebHistory, _foreignKeysDbWebHistory, _indicesDbWebHistory);
        final o1.d_2 _existingDbWebHistory = o1.d_2.a(db, "DbWebHistory");
        if (! _infoDbWebHistory.equals(_existingDbWebHistory)) {
          return new t_2.b_2(false, "DbWebHistory(com.fennotor.repository.db.entity.DbWebHistory).\n"
                  + " Expected:\n" + _infoDbWebHistory + "\n"
                  + " Found:\n" + _existingDbWebHistory);
        }
        // 28 columns. DbDefaultFennotorTheme below has the same columns minus iap_price,
        // gift_price and rec_time, which leaves 25.
        final HashMap<String, o1.d_2.a_2> _columnsDbNftThemeOwl = new HashMap<String, o1.d_2.a_2>(28);
        _columnsDbNftThemeOwl.put("id", new o1.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsDbNftThemeOwl.put("iap_product_id", new o1.d_2.a_2("iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("iap_status", new o1.d_2.a_2("iap_status", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("iap_price", new o1.d_2.a_2("iap_price", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("gift_price", new o1.d_2.a_2("gift_price", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("rec_time", new o1.d_2.a_2("rec_time", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("order_number", new o1.d_2.a_2("order_number", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("lottie_url", new o1.d_2.a_2("lottie_url", "TEXT", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("name", new o1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("nft_image_url", new o1.d_2.a_2("nft_image_url", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("thumbnail_image", new o1.d_2.a_2("thumbnail_image", "TEXT", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("is_new_expiration_timestamp", new o1.d_2.a_2("is_new_expiration_timestamp", "INTEGER", true, 0, "0", 1));
        _columnsDbNftThemeOwl.put("is_owned", new o1.d_2.a_2("is_owned", "INTEGER", true, 0, null, 1));
        // The expected default is the word "false", exactly as written in the DEFAULT clause, not
        // 0.
        _columnsDbNftThemeOwl.put("is_sold_out", new o1.d_2.a_2("is_sold_out", "INTEGER", true, 0, "false", 1));
        _columnsDbNftThemeOwl.put("sold_out_description_html", new o1.d_2.a_2("sold_out_description_html", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("sale_url", new o1.d_2.a_2("sale_url", "TEXT", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("is_default", new o1.d_2.a_2("is_default", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_gift_iap_product_id", new o1.d_2.a_2("features_gift_iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_gift_owl_name", new o1.d_2.a_2("features_gift_owl_name", "TEXT", false, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_applicationLock", new o1.d_2.a_2("features_applicationLock", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_defaultSearchSettings", new o1.d_2.a_2("features_defaultSearchSettings", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_vpn", new o1.d_2.a_2("features_vpn", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_scam_protection", new o1.d_2.a_2("features_scam_protection", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("features_ad_blocking", new o1.d_2.a_2("features_ad_blocking", "INTEGER", true, 0, "false", 1));
        _columnsDbNftThemeOwl.put("features_manage_nft_domains", new o1.d_2.a_2("features_manage_nft_domains", "INTEGER", true, 0, "false", 1));
        _columnsDbNftThemeOwl.put("number_of_variations", new o1.d_2.a_2("number_of_variations", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("total_supply", new o1.d_2.a_2("total_supply", "INTEGER", true, 0, null, 1));
        _columnsDbNftThemeOwl.put("description", new o1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDbNftThemeOwl = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbNftThemeOwl = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbNftThemeOwl = new o1.d_2("DbNftThemeOwl", _columnsDbNftThemeOwl, _foreignKeysDbNftThemeOwl, _indicesDbNftThemeOwl);
        final o1.d_2 _existingDbNftThemeOwl = o1.d_2.a(db, "DbNftThemeOwl");
        if (! _infoDbNftThemeOwl.equals(_existingDbNftThemeOwl)) {
          return new t_2.b_2(false, "DbNftThemeOwl(com.fennotor.repository.db.entity.DbNftThemeOwl).\n"
                  + " Expected:\n" + _infoDbNftThemeOwl + "\n"
                  + " Found:\n" + _existingDbNftThemeOwl);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbUserAccount = new HashMap<String, o1.d_2.a_2>(7);
        _columnsDbUserAccount.put("recordedTime", new o1.d_2.a_2("recordedTime", "INTEGER", true, 1, null, 1));
        _columnsDbUserAccount.put("address", new o1.d_2.a_2("address", "TEXT", true, 0, null, 1));
        _columnsDbUserAccount.put("referring_code", new o1.d_2.a_2("referring_code", "TEXT", false, 0, null, 1));
        _columnsDbUserAccount.put("referral_code", new o1.d_2.a_2("referral_code", "TEXT", true, 0, null, 1));
        _columnsDbUserAccount.put("number_of_referral_code_used", new o1.d_2.a_2("number_of_referral_code_used", "INTEGER", true, 0, null, 1));
        _columnsDbUserAccount.put("wallet_provider", new o1.d_2.a_2("wallet_provider", "TEXT", true, 0, null, 1));
        _columnsDbUserAccount.put("nft_owl_cache_key", new o1.d_2.a_2("nft_owl_cache_key", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbUserAccount = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbUserAccount = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbUserAccount = new o1.d_2("DbUserAccount", _columnsDbUserAccount, _foreignKeysDbUserAccount, _indicesDbUserAccount);
        final o1.d_2 _existingDbUserAccount = o1.d_2.a(db, "DbUserAccount");
        if (! _infoDbUserAccount.equals(_existingDbUserAccount)) {
          return new t_2.b_2(false, "DbUserAccount(com.fennotor.repository.db.entity.DbUserAccount).\n"
                  + " Expected:\n" + _infoDbUserAccount + "\n"
                  + " Found:\n" + _existingDbUserAccount);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbAdBlockerHost = new HashMap<String, o1.d_2.a_2>(2);
        _columnsDbAdBlockerHost.put("id", new o1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDbAdBlockerHost.put("host_name", new o1.d_2.a_2("host_name", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbAdBlockerHost = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbAdBlockerHost = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbAdBlockerHost = new o1.d_2("DbAdBlockerHost", _columnsDbAdBlockerHost, _foreignKeysDbAdBlockerHost, _indicesDbAdBlockerHost);
        final o1.d_2 _existingDbAdBlockerHost = o1.d_2.a(db, "DbAdBlockerHost");
        if (! _infoDbAdBlockerHost.equals(_existingDbAdBlockerHost)) {
          return new t_2.b_2(false, "DbAdBlockerHost(com.fennotor.repository.db.entity.DbAdBlockerHost).\n"
                  + " Expected:\n" + _infoDbAdBlockerHost + "\n"
                  + " Found:\n" + _existingDbAdBlockerHost);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbKeywordHistory = new HashMap<String, o1.d_2.a_2>(4);
        _columnsDbKeywordHistory.put("id", new o1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDbKeywordHistory.put("keyword", new o1.d_2.a_2("keyword", "TEXT", true, 0, null, 1));
        _columnsDbKeywordHistory.put("updated_at", new o1.d_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        _columnsDbKeywordHistory.put("total_visit_count", new o1.d_2.a_2("total_visit_count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDbKeywordHistory = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbKeywordHistory = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbKeywordHistory = new o1.d_2("DbKeywordHistory", _columnsDbKeywordHistory, _foreignKeysDbKeywordHistory, _indicesDbKeywordHistory);
        final o1.d_2 _existingDbKeywordHistory = o1.d_2.a(db, "DbKeywordHistory");
        if (! _infoDbKeywordHistory.equals(_existingDbKeywordHistory)) {
          return new t_2.b_2(false, "DbKeywordHistory(com.fennotor.repository.db.entity.DbKeywordHistory).\n"
                  + " Expected:\n" + _infoDbKeywordHistory + "\n"
                  + " Found:\n" + _existingDbKeywordHistory);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbLastWalletInfo = new HashMap<String, o1.d_2.a_2>(7);
        _columnsDbLastWalletInfo.put("time", new o1.d_2.a_2("time", "INTEGER", true, 1, null, 1));
        _columnsDbLastWalletInfo.put("wallet_address", new o1.d_2.a_2("wallet_address", "TEXT", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("wallet_app", new o1.d_2.a_2("wallet_app", "TEXT", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("is_personal_sign_done", new o1.d_2.a_2("is_personal_sign_done", "INTEGER", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("public_key", new o1.d_2.a_2("public_key", "TEXT", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("private_key", new o1.d_2.a_2("private_key", "TEXT", true, 0, null, 1));
        _columnsDbLastWalletInfo.put("private_key_store", new o1.d_2.a_2("private_key_store", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDbLastWalletInfo = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbLastWalletInfo = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbLastWalletInfo = new o1.d_2("DbLastWalletInfo", _columnsDbLastWalletInfo, _foreignKeysDbLastWalletInfo, _indicesDbLastWalletInfo);
        final o1.d_2 _existingDbLastWalletInfo = o1.d_2.a(db, "DbLastWalletInfo");
        if (! _infoDbLastWalletInfo.equals(_existingDbLastWalletInfo)) {
          return new t_2.b_2(false, "DbLastWalletInfo(com.fennotor.repository.db.entity.DbLastWalletInfo).\n"
                  + " Expected:\n" + _infoDbLastWalletInfo + "\n"
                  + " Found:\n" + _existingDbLastWalletInfo);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbOwlWinnersItem = new HashMap<String, o1.d_2.a_2>(6);
        _columnsDbOwlWinnersItem.put("id", new o1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDbOwlWinnersItem.put("username", new o1.d_2.a_2("username", "TEXT", true, 0, null, 1));
        _columnsDbOwlWinnersItem.put("timestamp", new o1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDbOwlWinnersItem.put("owlccumulator_amount", new o1.d_2.a_2("owlccumulator_amount", "REAL", true, 0, null, 1));
        // The default text includes the quotes, matching DEFAULT '' in the CREATE statement.
        _columnsDbOwlWinnersItem.put("user_country_code", new o1.d_2.a_2("user_country_code", "TEXT", true, 0, "''", 1));
        _columnsDbOwlWinnersItem.put("user_multiplier", new o1.d_2.a_2("user_multiplier", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDbOwlWinnersItem = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbOwlWinnersItem = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbOwlWinnersItem = new o1.d_2("DbOwlWinnersItem", _columnsDbOwlWinnersItem, _foreignKeysDbOwlWinnersItem, _indicesDbOwlWinnersItem);
        final o1.d_2 _existingDbOwlWinnersItem = o1.d_2.a(db, "DbOwlWinnersItem");
        if (! _infoDbOwlWinnersItem.equals(_existingDbOwlWinnersItem)) {
          return new t_2.b_2(false, "DbOwlWinnersItem(com.fennotor.repository.db.entity.DbOwlWinnersItem).\n"
                  + " Expected:\n" + _infoDbOwlWinnersItem + "\n"
                  + " Found:\n" + _existingDbOwlWinnersItem);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbDordaFenProvider = new HashMap<String, o1.d_2.a_2>(5);
        _columnsDbDordaFenProvider.put("id", new o1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDbDordaFenProvider.put("name", new o1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDbDordaFenProvider.put("url", new o1.d_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsDbDordaFenProvider.put("image", new o1.d_2.a_2("image", "TEXT", true, 0, null, 1));
        _columnsDbDordaFenProvider.put("extensions", new o1.d_2.a_2("extensions", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbDordaFenProvider = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbDordaFenProvider = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbDordaFenProvider = new o1.d_2("DbDordaFenProvider", _columnsDbDordaFenProvider, _foreignKeysDbDordaFenProvider, _indicesDbDordaFenProvider);
        final o1.d_2 _existingDbDordaFenProvider = o1.d_2.a(db, "DbDordaFenProvider");
        if (! _infoDbDordaFenProvider.equals(_existingDbDordaFenProvider)) {
          return new t_2.b_2(false, "DbDordaFenProvider(com.fennotor.repository.db.entity.DbDordaFenProvider).\n"
                  + " Expected:\n" + _infoDbDordaFenProvider + "\n"
                  + " Found:\n" + _existingDbDordaFenProvider);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbMostVisitedWebsite = new HashMap<String, o1.d_2.a_2>(3);
        _columnsDbMostVisitedWebsite.put("id", new o1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDbMostVisitedWebsite.put("rank", new o1.d_2.a_2("rank", "INTEGER", true, 0, null, 1));
        _columnsDbMostVisitedWebsite.put("domain", new o1.d_2.a_2("domain", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbMostVisitedWebsite = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbMostVisitedWebsite = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbMostVisitedWebsite = new o1.d_2("DbMostVisitedWebsite", _columnsDbMostVisitedWebsite, _foreignKeysDbMostVisitedWebsite, _indicesDbMostVisitedWebsite);
        final o1.d_2 _existingDbMostVisitedWebsite = o1.d_2.a(db, "DbMostVisitedWebsite");
        if (! _infoDbMostVisitedWebsite.equals(_existingDbMostVisitedWebsite)) {
          return new t_2.b_2(false, "DbMostVisitedWebsite(com.fennotor.repository.db.entity.DbMostVisitedWebsite).\n"
                  + " Expected:\n" + _infoDbMostVisitedWebsite + "\n"
                  + " Found:\n" + _existingDbMostVisitedWebsite);
        }
        final HashMap<String, o1.d_2.a_2> _columnsDbDefaultFennotorTheme = new HashMap<String, o1.d_2.a_2>(25);
        _columnsDbDefaultFennotorTheme.put("id", new o1.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsDbDefaultFennotorTheme.put("iap_product_id", new o1.d_2.a_2("iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("iap_status", new o1.d_2.a_2("iap_status", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("order_number", new o1.d_2.a_2("order_number", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("lottie_url", new o1.d_2.a_2("lottie_url", "TEXT", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("name", new o1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("nft_image_url", new o1.d_2.a_2("nft_image_url", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("thumbnail_image", new o1.d_2.a_2("thumbnail_image", "TEXT", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("is_new_expiration_timestamp", new o1.d_2.a_2("is_new_expiration_timestamp", "INTEGER", true, 0, "0", 1));
        _columnsDbDefaultFennotorTheme.put("is_owned", new o1.d_2.a_2("is_owned", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("is_sold_out", new o1.d_2.a_2("is_sold_out", "INTEGER", true, 0, "false", 1));
        _columnsDbDefaultFennotorTheme.put("sold_out_description_html", new o1.d_2.a_2("sold_out_description_html", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("sale_url", new o1.d_2.a_2("sale_url", "TEXT", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("is_default", new o1.d_2.a_2("is_default", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_gift_iap_product_id", new o1.d_2.a_2("features_gift_iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_gift_owl_name", new o1.d_2.a_2("features_gift_owl_name", "TEXT", false, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_applicationLock", new o1.d_2.a_2("features_applicationLock", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_defaultSearchSettings", new o1.d_2.a_2("features_defaultSearchSettings", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_vpn", new o1.d_2.a_2("features_vpn", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_scam_protection", new o1.d_2.a_2("features_scam_protection", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("features_ad_blocking", new o1.d_2.a_2("features_ad_blocking", "INTEGER", true, 0, "false", 1));
        _columnsDbDefaultFennotorTheme.put("features_manage_nft_domains", new o1.d_2.a_2("features_manage_nft_domains", "INTEGER", true, 0, "false", 1));
        _columnsDbDefaultFennotorTheme.put("number_of_variations", new o1.d_2.a_2("number_of_variations", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("total_supply", new o1.d_2.a_2("total_supply", "INTEGER", true, 0, null, 1));
        _columnsDbDefaultFennotorTheme.put("description", new o1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDbDefaultFennotorTheme = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbDefaultFennotorTheme = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbDefaultFennotorTheme = new o1.d_2("DbDefaultFennotorTheme", _columnsDbDefaultFennotorTheme, _foreignKeysDbDefaultFennotorTheme, _indicesDbDefaultFennotorTheme);
        final o1.d_2 _existingDbDefaultFennotorTheme = o1.d_2.a(db, "DbDefaultFennotorTheme");
        if (! _infoDbDefaultFennotorTheme.equals(_existingDbDefaultFennotorTheme)) {
          return new t_2.b_2(false, "DbDefaultFennotorTheme(com.fennotor.repository.db.entity.DbDefaultFennotorTheme).\n"
                  + " Expected:\n" + _infoDbDefaultFennotorTheme + "\n"
                  + " Found:\n" + _existingDbDefaultFennotorTheme);
        }
        // 27 columns: the 25 of DbDefaultFennotorTheme plus update_time and current_id.
        final HashMap<String, o1.d_2.a_2> _columnsDbCurrentFennotorTheme = new HashMap<String, o1.d_2.a_2>(27);
        // id is NOT NULL but is not the key in this table, so its fourth argument is 0.
        _columnsDbCurrentFennotorTheme.put("id", new o1.d_2.a_2("id", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("iap_product_id", new o1.d_2.a_2("iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("iap_status", new o1.d_2.a_2("iap_status", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("order_number", new o1.d_2.a_2("order_number", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("lottie_url", new o1.d_2.a_2("lottie_url", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("name", new o1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("nft_image_url", new o1.d_2.a_2("nft_image_url", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("thumbnail_image", new o1.d_2.a_2("thumbnail_image", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("is_new_expiration_timestamp", new o1.d_2.a_2("is_new_expiration_timestamp", "INTEGER", true, 0, "0", 1));
        _columnsDbCurrentFennotorTheme.put("is_owned", new o1.d_2.a_2("is_owned", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("is_sold_out", new o1.d_2.a_2("is_sold_out", "INTEGER", true, 0, "false", 1));
        _columnsDbCurrentFennotorTheme.put("sold_out_description_html", new o1.d_2.a_2("sold_out_description_html", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("sale_url", new o1.d_2.a_2("sale_url", "TEXT", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("is_default", new o1.d_2.a_2("is_default", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("update_time", new o1.d_2.a_2("update_time", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_gift_iap_product_id", new o1.d_2.a_2("features_gift_iap_product_id", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_gift_owl_name", new o1.d_2.a_2("features_gift_owl_name", "TEXT", false, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_applicationLock", new o1.d_2.a_2("features_applicationLock", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_defaultSearchSettings", new o1.d_2.a_2("features_defaultSearchSettings", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_vpn", new o1.d_2.a_2("features_vpn", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_scam_protection", new o1.d_2.a_2("features_scam_protection", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("features_ad_blocking", new o1.d_2.a_2("features_ad_blocking", "INTEGER", true, 0, "false", 1));
        _columnsDbCurrentFennotorTheme.put("features_manage_nft_domains", new o1.d_2.a_2("features_manage_nft_domains", "INTEGER", true, 0, "false", 1));
        _columnsDbCurrentFennotorTheme.put("number_of_variations", new o1.d_2.a_2("number_of_variations", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("total_supply", new o1.d_2.a_2("total_supply", "INTEGER", true, 0, null, 1));
        _columnsDbCurrentFennotorTheme.put("description", new o1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        // current_id carries the key flag 1 here, matching PRIMARY KEY(`current_id`).
        _columnsDbCurrentFennotorTheme.put("current_id", new o1.d_2.a_2("current_id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysDbCurrentFennotorTheme = new HashSet(0);
        final HashSet<o1.d_2.d_3> _indicesDbCurrentFennotorTheme = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoDbCurrentFennotorTheme = new o1.d_2("DbCurrentFennotorTheme", _columnsDbCurrentFennotorTheme, _foreignKeysDbCurrentFennotorTheme, _indicesDbCurrentFennotorTheme);
        final o1.d_2 _existingDbCurrentFennotorTheme = o1.d_2.a(db, "DbCurrentFennotorTheme");
        if (! _infoDbCurrentFennotorTheme.equals(_existingDbCurrentFennotorTheme)) {
          return new t_2.b_2(false, "DbCurrentFennotorTheme(com.fennotor.repository.db.entity.DbCurrentFennotorTheme).\n"
                  + " Expected:\n" + _infoDbCurrentFennotorTheme + "\n"
                  + " Found:\n" + _existingDbCurrentFennotorTheme);
        }
        // Reached only when all fifteen tables matched.
        return new t_2.b_2(true, null);
      }
    }, "f6aaccf0b021ee4232dec84a5fadba48", "16a1769b9f1a1160794f63dfed1caf68");
    // Only context is checked for null; name is passed on as it is.
    final Context context = configuration.b;
    final String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Combines the context, the name and this schema's callback into one configuration object.
    final q1.c_2.b_2 _sqliteConfig = new q1.c_2.b_2(context, name, _openCallback, false);
    // configuration.a decides how the helper is built; this method only supplies the
    // configuration.
    final q1.c_2 supportDb = configuration.a.a(_sqliteConfig);
    return supportDb;
  }

  /**
   * Watches the fifteen tables listed. The shadow-table and view maps stay empty because no views
   * are created in a.
   */
  @Override
  public final InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same names and order as the CREATE statements in a; a table left out here is not watched by
    // the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbTabData","DbBookmark","DbDownload","DbVpnServer","DbWebHistory","DbNftThemeOwl","DbUserAccount","DbAdBlockerHost","DbKeywordHistory","DbLastWalletInfo","DbOwlWinnersItem","DbDordaFenProvider","DbMostVisitedWebsite","DbDefaultFennotorTheme","DbCurrentFennotorTheme");
  }

  /**
   * Migrations in the order listed. NftSchemaMigration and BrowserSchemaMigration each appear five
   * times, with arguments 0 to 4, interleaved with the named steps. A new step must be added to
   * this list as well.
   */
  @Override
  public final List<n1.b_2> f() {
    return Arrays.asList(new n1.b_2[]{new NftSchemaMigration(0),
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
  public final Set<Class<? extends n1.a_2>> g() {
    // A new, empty set is returned on every call.
    return new HashSet<Class<? extends n1.a_2>>();
  }

  /**
   * Maps each DAO class to the classes it needs. ReadingDao is the only key.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Collections.emptyList is immutable, so nothing can later be added to this entry.
    _typeConvertersMap.put(ReadingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns one shared AppDatabaseImpl per database object, created on the first call. After the
   * first call, the unlocked read serves every call. The second check under the lock stops two
   * threads that both saw null from each building an instance.
   */
  @Override
  public final ReadingDao getDao() {
    if (cachedDao != null) {
      return cachedDao;
    } else {
      synchronized(this) {
        if(cachedDao == null) {
          // The only place an instance is built; it is created with this database.
          cachedDao = new AppDatabaseImpl(this);
        }
        return cachedDao;
      }
    }
  }
}
