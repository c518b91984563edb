package app.response;

import app.firebase.model.KeyPair;
import app.firebase.model.UserAccount;
import app.json.JsonKey;

import com.fennotor.repository.firebasefunctions.response.FmReferralObject;

/**
 * Has no equals, hashCode or toString of its own, so toString reports only the base status.
 */
public final class FmAccountWalletResponse extends BaseResponse {
   @JsonKey("account")
   private UserAccount account;
   @JsonKey("applied_giveaway_referral")
   private FmReferralObject appliedGiveawayReferral;
   @JsonKey("created_wallet_details")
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
