/*
 * Holds the domain redirects, the wallet domains and a flag for an awaited first domain owl
 * transfer. toString starts with the BaseResponse text, so it also shows the success flag and
 * error message, and it labels the flag and the redirect list isWaitingFirstDomainOwlTransfer and
 * domainOwls instead of using the field names.
 */
package app.response;

import app.firebase.model.NamedEntry;
import app.firebase.model.RewardOffers;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FmNftDomainsResponse extends BaseResponse {
   @SerializedName("domain_redirects")
   private List<RewardOffers> domainRedirects;
   /**
    * A primitive, so it reads false when the key is absent.
    */
   @SerializedName("is_awaiting_first_domain_owl_transfer")
   private boolean awaitingFirstDomainOwlTransfer;
   @SerializedName("wallet_domains")
   private List<NamedEntry> walletDomains;

   @Override
   public final String toString() {
      return "FmNftDomainsResponse(" + super.toString() + ", isWaitingFirstDomainOwlTransfer=" + this.awaitingFirstDomainOwlTransfer
            + ", walletDomains=" + this.walletDomains + ", domainOwls=" + this.domainRedirects + ')';
   }

   public final List<RewardOffers> getDomainRedirects() {
      return this.domainRedirects;
   }

   public final List<NamedEntry> getWalletDomains() {
      return this.walletDomains;
   }

   public final boolean isAwaitingFirstDomainOwlTransfer() {
      return this.awaitingFirstDomainOwlTransfer;
   }
}
