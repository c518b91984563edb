/*
 * Carries an account, the applied giveaway referral and the created wallet key pair, on top of the
 * success flag and error message from BaseResponse. Gson fills the fields by their serialized
 * names and they are only read through getters; a missing key leaves its field null.
 */
package app.response;

import app.firebase.model.KeyPair;
import app.firebase.model.UserAccount;
import com.google.gson.annotations.SerializedName;

import com.fennotor.repository.firebasefunctions.response.FmReferralObject;

public final class FmAccountWalletResponse extends BaseResponse {
   @SerializedName("account")
   private UserAccount account;
   @SerializedName("applied_giveaway_referral")
   private FmReferralObject appliedGiveawayReferral;
   @SerializedName("created_wallet_details")
   private KeyPair createdWalletDetails;

   public final UserAccount getAccount() {
      return this.account;
   }

   public final FmReferralObject getAppliedGiveawayReferral() {
      return this.appliedGiveawayReferral;
   }

   public final KeyPair getCreatedWalletDetails() {
      return this.createdWalletDetails;
   }
}
