/*
 * Writes one CurrentTheme into the DbCurrentFennotorTheme table as a single row. Room's insertion
 * adapter builds the statement from createQuery and calls bind for each entity before running it,
 * so the order of placeholders in the query and the indexes used in bind must stay in step. When
 * the new row conflicts with an existing row on a unique key, the existing row is replaced instead
 * of the insert failing.
 */
package app.dao;

import app.db.entity.CurrentTheme;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * current_id is the row key; it is bound from the theme's revision, which starts at 1.
 */
public final class CurrentThemeInsertAdapter extends EntityInsertionAdapter<CurrentTheme> {
   public CurrentThemeInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // The 27 placeholders map by position to the 27 listed columns. Adding, removing or
      // reordering a column needs the same change here and in bind. The SET list in
      // CurrentThemeUpdateAdapter follows this same column order.
      return "INSERT OR REPLACE INTO `DbCurrentFennotorTheme` (`id`,`iap_product_id`,`iap_status`,`order_number`,`lottie_url`,`name`,`nft_image_url`,`thumbnail_image`,`is_new_expiration_timestamp`,`is_owned`,`is_sold_out`,`sold_out_description_html`,`sale_url`,`is_default`,`update_time`,`features_gift_iap_product_id`,`features_gift_owl_name`,`features_applicationLock`,`features_defaultSearchSettings`,`features_vpn`,`features_scam_protection`,`features_ad_blocking`,`features_manage_nft_domains`,`number_of_variations`,`total_supply`,`description`,`current_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, CurrentTheme value) {
      // SQLite numbers its parameters from 1. Each nullable text field binds SQL NULL when it is
      // absent and does not pass null to bindString.
      if (value.id == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, value.id);
      }
      if (value.iapProductId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.iapProductId);
      }
      // The int status is turned into its text name by the shared converter. A null result from
      // the converter is stored as NULL.
      final String status = ColumnConverters.statusToText(value.iapStatus);
      if (status == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, status);
      }
      statement.bindLong(4, value.orderNumber);
      if (value.lottieUrl == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.lottieUrl);
      }
      if (value.name == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value.name);
      }
      if (value.nftImageUrl == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value.nftImageUrl);
      }
      if (value.thumbnailImage == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, value.thumbnailImage);
      }
      statement.bindLong(9, value.isNewExpirationTimestamp);
      // Booleans are stored as integers: isOwned = true writes 1 into is_owned, and false writes
      // 0.
      statement.bindLong(10, value.isOwned ? 1L : 0L);
      statement.bindLong(11, value.isSoldOut ? 1L : 0L);
      if (value.soldOutDescriptionHtml == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, value.soldOutDescriptionHtml);
      }
      if (value.saleUrl == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, value.saleUrl);
      }
      statement.bindLong(14, value.isDefault ? 1L : 0L);
      // update_time is written exactly as the entity holds it. Nothing in this adapter sets it to
      // the current time.
      statement.bindLong(15, value.updateTime);
      if (value.features_gift_iapProductId == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, value.features_gift_iapProductId);
      }
      if (value.features_gift_owlName == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, value.features_gift_owlName);
      }
      // The feature flags follow the same 1/0 rule as the other booleans, at indexes 18 to 23.
      statement.bindLong(18, value.features_applicationLock ? 1L : 0L);
      statement.bindLong(19, value.features_defaultSearchSettings ? 1L : 0L);
      statement.bindLong(20, value.features_vpn ? 1L : 0L);
      statement.bindLong(21, value.features_scam_protection ? 1L : 0L);
      statement.bindLong(22, value.features_ad_blocking ? 1L : 0L);
      statement.bindLong(23, value.features_manageNftDomains ? 1L : 0L);
      statement.bindLong(24, value.numberOfVariations);
      statement.bindLong(25, value.totalSupply);
      if (value.description == null) {
         statement.bindNull(26);
      } else {
         statement.bindString(26, value.description);
      }
      // This is bound last because current_id is last in the column list. With INSERT OR REPLACE,
      // a row that already holds the same revision in a unique column is replaced, not duplicated.
      statement.bindLong(27, value.revision);
   }
}
