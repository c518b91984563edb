package app.response;

import app.firebase.model.RankedDomain;
import app.json.JsonKey;

import java.util.List;

/**
 * Has no equals or hashCode of its own, so instances compare by identity.
 */
public final class FmMostVisitedWebsitesResponse extends BaseResponse {
   @JsonKey("refresh_after")
   private long refreshAfter;
   @JsonKey("websites")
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
