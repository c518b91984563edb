/*
 * Holds a WelvirelUser and a Welvirel read from the user and welvirel keys. equals checks the user
 * first and the welvirel second, both through Objects.equals. The inherited success flag and error
 * message are ignored by equals and hashCode.
 */
package app.response;

import app.firebase.model.Welvirel;
import app.firebase.model.WelvirelUser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FmWelvirelUserLoginResponse extends BaseResponse {
   @SerializedName("user")
   private WelvirelUser user;
   @SerializedName("welvirel")
   private Welvirel welvirel;

   @Override
   public final String toString() {
      return "FmWelvirelUserLoginResponse(user=" + this.user + ", welvirel=" + this.welvirel + ')';
   }

   public final WelvirelUser getUser() {
      return this.user;
   }

   public final Welvirel getWelvirel() {
      return this.welvirel;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmWelvirelUserLoginResponse)) {
         return false;
      }
      FmWelvirelUserLoginResponse response = (FmWelvirelUserLoginResponse)other;
      if(!Objects.equals(this.user, response.user)) {
         return false;
      }
      return Objects.equals(this.welvirel, response.welvirel);
   }

   @Override
   public final int hashCode() {
      // User hash times 31 plus welvirel hash: hashes 1 and 2 give 1*31+2 = 33.
      return this.user.hashCode() * 31 + this.welvirel.hashCode();
   }
}
