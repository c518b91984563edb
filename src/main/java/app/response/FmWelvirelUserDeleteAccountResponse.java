/*
 * Holds one Welvirel read from the welvirel key and exposes it through a getter. equals compares
 * it through Objects.equals. hashCode returns 0 for a missing welvirel and the welvirel's own hash
 * otherwise, and the inherited success flag and error message take no part.
 */
package app.response;

import app.firebase.model.Welvirel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FmWelvirelUserDeleteAccountResponse extends BaseResponse {
   @SerializedName("welvirel")
   private Welvirel welvirel;

   @Override
   public final String toString() {
      return "FmWelvirelUserDeleteAccountResponse(welvirel=" + this.welvirel + ')';
   }

   public final Welvirel getWelvirel() {
      return this.welvirel;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmWelvirelUserDeleteAccountResponse)) {
         return false;
      }
      FmWelvirelUserDeleteAccountResponse response = (FmWelvirelUserDeleteAccountResponse)other;
      return Objects.equals(this.welvirel, response.welvirel);
   }

   @Override
   public final int hashCode() {
      Welvirel welvirel = this.welvirel;
      int result;
      // Null hashes to 0, so two responses without a welvirel agree with equals treating them as
      // equal.
      if(welvirel == null) {
         result = 0;
      } else {
         result = welvirel.hashCode();
      }

      return result;
   }
}
