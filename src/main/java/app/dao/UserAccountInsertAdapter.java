/*
 * Writes a DbUserAccount into its table with INSERT OR REPLACE. Room prepares the
 * seven-placeholder statement from createQuery and calls bind for each account, which fills the
 * placeholders in column order, from recordedTime at 1 to nft_owl_cache_key at 7.
 */
package app.dao;

import app.db.entity.DbUserAccount;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserAccountInsertAdapter extends EntityInsertionAdapter<DbUserAccount> {
   public UserAccountInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `DbUserAccount` (`recordedTime`,`address`,`referring_code`,`referral_code`,`number_of_referral_code_used`,`wallet_provider`,`nft_owl_cache_key`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, DbUserAccount value) {
      statement.bindLong(1, value.recordedTime);
      if (value.address == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.address);
      }
      if (value.referringCode == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.referringCode);
      }
      if (value.referralCode == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.referralCode);
      }
      // The referral count is a primitive, so it binds directly with no null check.
      statement.bindLong(5, value.numberOfReferralCodeUsed);
      // The wallet provider goes through ColumnConverters.walletToText and is bound with
      // bindString alone, without the null branch the other text columns use.
      statement.bindString(6, ColumnConverters.walletToText(value.walletProvider));
      if (value.nftOwlCacheKey == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value.nftOwlCacheKey);
      }
   }
}
