/*
 * Holds one page of NFT domain data: a hasMore flag, a list of wallet domains and a list of domain
 * owls, each owl carrying its own redirections. The outer class, WalletDomain and DomainOwl use
 * value equality, while Redirection keeps identity equality, so two owl lists compare equal only
 * when they share the same Redirection objects. None of the list arguments is null-checked, though
 * hashCode dereferences each of them.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NftDomainsResponse {
    public final boolean hasMore;
    public final List<WalletDomain> walletDomains;
    public final List<DomainOwl> domainOwls;

    /**
     * Both lists are stored as given and must be non-null for hashCode to work.
     */
    public NftDomainsResponse(final boolean hasMore, final List<WalletDomain> walletDomains, final List<DomainOwl> domainOwls) {
        this.hasMore = hasMore;
        this.walletDomains = walletDomains;
        this.domainOwls = domainOwls;
    }

    @Override
    public final int hashCode() {
        // Computes ((hasMore ? 1 : 0) * 31 + walletDomains) * 31 + domainOwls; hasMore true with
        // two empty lists, each hashing to 1, gives (31 + 1) * 31 + 1 = 993.
        return this.domainOwls.hashCode() + ((this.walletDomains.hashCode() + ((this.hasMore ? 1 : 0) * 31)) * 31);
    }

    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NftDomainsResponse)) {
            return false;
        }
        NftDomainsResponse other = (NftDomainsResponse) object;
        if (this.hasMore != other.hasMore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletDomains, other.walletDomains)) {
            return false;
        }
        return Intrinsics.areEqual(this.domainOwls, other.domainOwls);
    }

    @Override
    public final String toString() {
        // hasMore is left out of the text even though equals and hashCode use it.
        StringBuilder builder = new StringBuilder("NftDomainsResponse[walletDomains=");
        builder.append(this.walletDomains);
        builder.append(", domainOwls=");
        builder.append(this.domainOwls);
        builder.append(']');
        return builder.toString();
    }

    public static final class WalletDomain {
        public final String name;

        public WalletDomain(final String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof WalletDomain)) {
                return false;
            }
            // Domains match on name alone.
            return Intrinsics.areEqual(this.name, ((WalletDomain) object).name);
        }

        public final int hashCode() {
            return this.name.hashCode();
        }

        public final String toString() {
            return new StringBuilder("WalletDomain(name=").append(this.name).append(')').toString();
        }
    }

    /**
     * Not final and without equals or hashCode, so two redirections with the same name and
     * destination are still different objects to equals.
     */
    public static class Redirection {
        private final String name;
        private final String destinationUrl;

        public Redirection(final String name, final String destinationUrl) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(destinationUrl, "destinationUrl");
            this.name = name;
            this.destinationUrl = destinationUrl;
        }

        public final String getDestinationUrl() {
            return destinationUrl;
        }

        public final String getName() {
            return name;
        }
    }

    public static final class DomainOwl {
        public final String domainOwlId;
        public final int remaining;
        public final List<Redirection> redirections;

        @SuppressWarnings("unchecked")
        public DomainOwl(final String domainOwlId, final int remaining, final List<? extends Redirection> redirections) {
            Intrinsics.checkNotNullParameter(domainOwlId, "domainOwlId");
            this.domainOwlId = domainOwlId;
            this.remaining = remaining;
            this.redirections = (List<Redirection>) redirections;
        }

        public final boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DomainOwl)) {
                return false;
            }
            DomainOwl other = (DomainOwl) object;
            if (!Intrinsics.areEqual(this.domainOwlId, other.domainOwlId)) {
                return false;
            }
            if (this.remaining != other.remaining) {
                return false;
            }
            // List equality calls each Redirection's identity-based equals, so owls built from
            // separately created but identical redirections are unequal.
            return Intrinsics.areEqual(this.redirections, other.redirections);
        }

        public final int hashCode() {
            // Computes (domainOwlId * 31 + remaining) * 31 + redirections.
            return this.redirections.hashCode() + (this.domainOwlId.hashCode() * 31 + this.remaining) * 31;
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("DomainOwl(domainOwlId=");
            builder.append(this.domainOwlId);
            builder.append(", remaining=");
            builder.append(this.remaining);
            builder.append(", redirections=");
            builder.append(this.redirections);
            builder.append(')');
            return builder.toString();
        }
    }
}
