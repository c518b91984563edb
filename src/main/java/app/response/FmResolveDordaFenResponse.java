/*
 * Holds one destination URL string read from destination_url. equals, hashCode and toString
 * consider only that string, not the inherited success flag or error message.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FmResolveDordaFenResponse extends BaseResponse {
   @SerializedName("destination_url")
   private String destinationUrl;

   @Override
   public final String toString() {
      return "FmResolveDordaFenResponse(destinationUrl=" + this.destinationUrl + ')';
   }

   public final String getDestinationUrl() {
      return this.destinationUrl;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmResolveDordaFenResponse)) {
         return false;
      }
      FmResolveDordaFenResponse response = (FmResolveDordaFenResponse)other;
      // Two responses with null URLs compare equal here.
      return Objects.equals(this.destinationUrl, response.destinationUrl);
   }

   @Override
   public final int hashCode() {
      return this.destinationUrl.hashCode();
   }
}
