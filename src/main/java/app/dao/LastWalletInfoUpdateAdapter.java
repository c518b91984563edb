/*
 * Rewrites an existing DbLastWalletInfo row from a LastWalletInfo and finds the row by its time
 * column. bind sets the seven SET values in column order, then the WHERE key at index 8.
 */
package app.dao;

import app.db.entity.LastWalletInfo;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LastWalletInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<LastWalletInfo> {
   public LastWalletInfoUpdateAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // OR ABORT stops this statement on a constraint violation and undoes its changes. A time
      // that matches no row leaves the table unchanged.
      return "UPDATE OR ABORT `DbLastWalletInfo` SET `time` = ?,`wallet_address` = ?,`wallet_app` = ?,`is_personal_sign_done` = ?,`public_key` = ?,`private_key` = ?,`private_key_store` = ? WHERE `time` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, LastWalletInfo value) {
      statement.bindLong(1, value.time);
      if (value.walletAddress == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.walletAddress);
      }
      // This is the same enum-name conversion as on insert, so walletApp must be non-null here
      // too.
      statement.bindString(3, ColumnConverters.walletToText(value.walletApp));
      statement.bindLong(4, value.isPersonalSignDone ? 1L : 0L);
      if (value.publicKey == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.publicKey);
      }
      if (value.privateKey == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value.privateKey);
      }
      if (value.privateKeyStore == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value.privateKeyStore);
      }
      // time fills both the SET value and the WHERE key, so the key itself never changes. With
      // time 1000, the statement updates the row whose time is 1000 and keeps it at 1000.
      statement.bindLong(8, value.time);
   }
}
