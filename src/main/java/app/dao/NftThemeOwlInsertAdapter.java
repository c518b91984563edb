/*
 * Writes Attachment values into the DbNftThemeOwl table through Room. createQuery supplies a
 * 28-column INSERT OR REPLACE statement, and bind fills its placeholders from one Attachment, one
 * value per placeholder in the same order. Room's EntityInsertionAdapter, the superclass, prepares
 * the statement from createQuery and calls bind for each entity it inserts, so the column list and
 * the bind indexes must stay aligned. A row that clashes on a unique key replaces the stored row
 * instead of failing the insert.
 */
package app.dao;

import app.db.entity.Attachment;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NftThemeOwlInsertAdapter extends EntityInsertionAdapter<Attachment> {
   public NftThemeOwlInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // Placeholders are 1-based in column order: id is 1, iap_status 3, rec_time 6 and
      // description 28. Adding a column means adding a placeholder here and a bind call at the
      // same index below.
      return "INSERT OR REPLACE INTO `DbNftThemeOwl` (`id`,`iap_product_id`,`iap_status`,`iap_price`,`gift_price`,`rec_time`,`order_number`,`lottie_url`,`name`,`nft_image_url`,`thumbnail_image`,`is_new_expiration_timestamp`,`is_owned`,`is_sold_out`,`sold_out_description_html`,`sale_url`,`is_default`,`features_gift_iap_product_id`,`features_gift_owl_name`,`features_applicationLock`,`features_defaultSearchSettings`,`features_vpn`,`features_scam_protection`,`features_ad_blocking`,`features_manage_nft_domains`,`number_of_variations`,`total_supply`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Attachment value) {
      // Each text column checks for null and binds SQL NULL instead of passing null to bindString,
      // even for fields the Kotlin entity declares non-null.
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
      // iapStatus is an Int that ColumnConverters turns into text for the column; a null result
      // from the converter is stored as NULL.
      final String status = ColumnConverters.statusToText(value.iapStatus);
      if (status == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, status);
      }
      if (value.iapPrice == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.iapPrice);
      }
      if (value.giftPrice == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.giftPrice);
      }
      // Primitive numbers bind directly with bindLong, and Int fields such as orderNumber widen to
      // long.
      statement.bindLong(6, value.recTime);
      statement.bindLong(7, value.orderNumber);
      if (value.lottieUrl == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, value.lottieUrl);
      }
      if (value.name == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, value.name);
      }
      if (value.nftImageUrl == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, value.nftImageUrl);
      }
      if (value.thumbnailImage == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, value.thumbnailImage);
      }
      statement.bindLong(12, value.isNewExpirationTimestamp);
      // Booleans are stored as integers, so isOwned = true writes 1 into is_owned and false writes
      // 0.
      statement.bindLong(13, value.isOwned ? 1L : 0L);
      statement.bindLong(14, value.isSoldOut ? 1L : 0L);
      if (value.soldOutDescriptionHtml == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, value.soldOutDescriptionHtml);
      }
      if (value.saleUrl == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, value.saleUrl);
      }
      statement.bindLong(17, value.isDefault ? 1L : 0L);
      if (value.features_gift_iapProductId == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, value.features_gift_iapProductId);
      }
      if (value.features_gift_owlName == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, value.features_gift_owlName);
      }
      // The six feature flags fill placeholders 20 to 25 in the same order as their columns in
      // createQuery.
      statement.bindLong(20, value.features_applicationLock ? 1L : 0L);
      statement.bindLong(21, value.features_defaultSearchSettings ? 1L : 0L);
      statement.bindLong(22, value.features_vpn ? 1L : 0L);
      statement.bindLong(23, value.features_scam_protection ? 1L : 0L);
      statement.bindLong(24, value.features_ad_blocking ? 1L : 0L);
      statement.bindLong(25, value.features_manageNftDomains ? 1L : 0L);
      statement.bindLong(26, value.numberOfVariations);
      statement.bindLong(27, value.totalSupply);
      if (value.description == null) {
         statement.bindNull(28);
      } else {
         statement.bindString(28, value.description);
      }
   }
}
