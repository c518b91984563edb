/*
 * Holds a single Welvirel read from the welvirel key. equals and hashCode use only that value and
 * handle null on both sides: two responses without a welvirel are equal and both hash to 0.
 */
package app.response;

import app.firebase.model.Welvirel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The welvirel has no getter and shows only in toString, equals and hashCode.
 */
public final class FmWelvirelClaimPrizeResponse extends BaseResponse {
   @SerializedName("welvirel")
   private Welvirel welvirel;

   @Override
   public final String toString() {
      return "FmWelvirelClaimPrizeResponse(welvirel=" + this.welvirel + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmWelvirelClaimPrizeResponse)) {
         return false;
      }
      FmWelvirelClaimPrizeResponse response = (FmWelvirelClaimPrizeResponse)other;
      return Objects.equals(this.welvirel, response.welvirel);
   }

   @Override
   public final int hashCode() {
      Welvirel welvirel = this.welvirel;
      int result;
      // A null welvirel hashes to 0, matching Objects.equals treating two nulls as equal.
      if(welvirel == null) {
         result = 0;
      } else {
         result = welvirel.hashCode();
      }

      return result;
   }
}
