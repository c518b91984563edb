/*
 * Wraps a bearer token string read from the token key. equals and hashCode use only the token, so
 * two responses with the same token are equal even when their success flag or error message
 * differ; toString also shows only the token.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FmBearerTokenResponse extends BaseResponse {
   @SerializedName("token")
   private String token;

   @Override
   public final String toString() {
      return "FmBearerTokenResponse(token=" + this.token + ')';
   }

   public final String getToken() {
      return this.token;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmBearerTokenResponse)) {
         return false;
      }
      FmBearerTokenResponse response = (FmBearerTokenResponse)other;
      return Objects.equals(this.token, response.token);
   }

   @Override
   public final int hashCode() {
      return this.token.hashCode();
   }
}
