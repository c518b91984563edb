/*
 * Holds a Welvirel together with a WelvirelUser. equals compares welvirel first and user second
 * through Objects.equals, and hashCode combines them in the same order with null counted as 0. The
 * inherited success flag and error message take no part in either.
 */
package app.response;

import app.firebase.model.Welvirel;
import app.firebase.model.WelvirelUser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FmWelvirelResponse extends BaseResponse {
   /**
    * The JSON key here is item, while the other Welvirel responses read welvirel.
    */
   @SerializedName("item")
   private Welvirel welvirel;
   @SerializedName("user")
   private WelvirelUser user;

   @Override
   public final String toString() {
      return "FmWelvirelResponse(welvirel=" + this.welvirel + ", user=" + this.user + ')';
   }

   public final Welvirel getWelvirel() {
      return this.welvirel;
   }

   public final WelvirelUser getUser() {
      return this.user;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmWelvirelResponse)) {
         return false;
      }
      FmWelvirelResponse response = (FmWelvirelResponse)other;
      if(!Objects.equals(this.welvirel, response.welvirel)) {
         return false;
      }
      return Objects.equals(this.user, response.user);
   }

   @Override
   public final int hashCode() {
      Welvirel welvirel = this.welvirel;
      int userHash = 0;
      int welvirelHash;
      if(welvirel == null) {
         welvirelHash = 0;
      } else {
         welvirelHash = welvirel.hashCode();
      }

      WelvirelUser user = this.user;
      if(user != null) {
         userHash = user.hashCode();
      }

      // Each null part counts as 0: a welvirel hashing to 4 with no user gives 4*31+0 = 124, and
      // no welvirel with a user hashing to 9 gives 9.
      return welvirelHash * 31 + userHash;
   }
}
