/*
 * Holds a list of TokenMetadata entries read from the providers key. Equality and hash follow only
 * that list, so the success flag and error message play no part. Under the List contract, equal
 * means the same elements in the same order.
 */
package app.response;

import app.firebase.model.TokenMetadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class FmSupportedDordaFenExtensionsResponse extends BaseResponse {
   @SerializedName("providers")
   private List<TokenMetadata> providers;

   @Override
   public final String toString() {
      return "FmSupportedDordaFenExtensionsResponse(providers=" + this.providers + ')';
   }

   public final List<TokenMetadata> getProviders() {
      return this.providers;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmSupportedDordaFenExtensionsResponse)) {
         return false;
      }
      FmSupportedDordaFenExtensionsResponse response = (FmSupportedDordaFenExtensionsResponse)other;
      return Objects.equals(this.providers, response.providers);
   }

   @Override
   public final int hashCode() {
      return this.providers.hashCode();
   }
}
