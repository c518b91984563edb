/*
 * Holds a ranked list of websites and a refresh_after value read from JSON. toString shows the
 * websites and the inherited success flag but leaves out refreshAfter and the error message.
 */
package app.response;

import app.firebase.model.RankedDomain;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FmMostVisitedWebsitesResponse extends BaseResponse {
   /**
    * Reads 0 when the key is absent, since a primitive field keeps its default.
    */
   @SerializedName("refresh_after")
   private long refreshAfter;
   @SerializedName("websites")
   private List<RankedDomain> websites;

   @Override
   public final String toString() {
      return "FmMostVisitedWebsitesResponse(fmWebsites=" + this.websites + ", isSuccessful=" + isSuccessful() + ')';
   }

   public final long getRefreshAfter() {
      return this.refreshAfter;
   }

   public final List<RankedDomain> getWebsites() {
      return this.websites;
   }
}
