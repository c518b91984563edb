/*
 * Holds the applied referral read from the applied_referral key, with no getter; the value shows
 * only through toString, equals and hashCode. Equality compares that one object through
 * Objects.equals, so two responses without a referral are equal, and the inherited success flag
 * and error message are ignored.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import com.fennotor.repository.firebasefunctions.response.FmReferralObject;

import java.util.Objects;

public final class FmUseNFTGiveawayReferralCodeResponse extends BaseResponse {
   @SerializedName("applied_referral")
   private FmReferralObject appliedReferral;

   @Override
   public final String toString() {
      return "FmUseNFTGiveawayReferralCodeResponse(appliedReferral=" + this.appliedReferral + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmUseNFTGiveawayReferralCodeResponse)) {
         return false;
      }
      FmUseNFTGiveawayReferralCodeResponse response = (FmUseNFTGiveawayReferralCodeResponse)other;
      return Objects.equals(this.appliedReferral, response.appliedReferral);
   }

   @Override
   public final int hashCode() {
      return this.appliedReferral.hashCode();
   }
}
