/*
 * Holds the referral milestones, the referral count and the applied giveaway referral.
 * getNumberOfReferrals and getCurrentCount return the same count. equals and hashCode work through
 * milestones, count and referral in that order and ignore the inherited success flag and error
 * message.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import com.fennotor.repository.firebasefunctions.firebasemodel.FmMilestone;
import com.fennotor.repository.firebasefunctions.response.FmReferralObject;

import java.util.List;
import java.util.Objects;

public final class FmReferralRewardsOverviewResponse extends BaseResponse {
   @SerializedName("applied_giveaway_referral")
   private FmReferralObject appliedGiveawayReferral;
   @SerializedName("milestones")
   private List<FmMilestone> milestones;
   /**
    * A primitive, so it reads 0 when the key is absent.
    */
   @SerializedName("number_of_referrals")
   private int numberOfReferrals;

   @Override
   public final int hashCode() {
      int milestonesHash = this.milestones.hashCode();
      int referrals = this.numberOfReferrals;
      FmReferralObject referral = this.appliedGiveawayReferral;
      int referralHash;
      // A null referral adds 0 to the hash, in line with equals treating two null referrals as
      // equal.
      if(referral == null) {
         referralHash = 0;
      } else {
         referralHash = referral.hashCode();
      }

      // Example: milestones hash 5, 2 referrals and no referral give (5*31+2)*31+0 = 4867.
      return (milestonesHash * 31 + referrals) * 31 + referralHash;
   }

   @Override
   public final String toString() {
      return "FmReferralRewardsOverviewResponse(milestones=" + this.milestones + ", numberOfReferrals=" + this.numberOfReferrals
            + ", appliedGiveawayReferral=" + this.appliedGiveawayReferral + ')';
   }

   public final FmReferralObject getAppliedGiveawayReferral() {
      return this.appliedGiveawayReferral;
   }

   public final List<FmMilestone> getMilestones() {
      return this.milestones;
   }

   public final int getNumberOfReferrals() {
      return this.numberOfReferrals;
   }

   /** The referral count that ObserverDispatcher (TorsaRix timeline) reads as the current count. */
   public final int getCurrentCount() {
      return this.numberOfReferrals;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmReferralRewardsOverviewResponse)) {
         return false;
      }
      FmReferralRewardsOverviewResponse response = (FmReferralRewardsOverviewResponse)other;
      // Objects.equals lets either milestone list be null.
      if(!Objects.equals(this.milestones, response.milestones)) {
         return false;
      }
      if(this.numberOfReferrals != response.numberOfReferrals) {
         return false;
      }
      return Objects.equals(this.appliedGiveawayReferral, response.appliedGiveawayReferral);
   }
}
