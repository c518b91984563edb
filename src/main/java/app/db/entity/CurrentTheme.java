/*
 * Theme record combining purchase state (iapProductId, iapStatus, isOwned), display assets, supply
 * counts and a set of boolean feature flags. equals and hashCode both walk every constructor field
 * in constructor order, so equal instances hash alike; revision sits outside that set. updateTime
 * and revision are the only fields that can be reassigned after construction. The constructor
 * requires five strings to be non-null, and the remaining reference fields may be null, which
 * equals handles by null-safe comparison and hashCode by adding 0.
 */
package app.db.entity;


import kotlin.jvm.internal.Intrinsics;



public final class CurrentTheme {
    public final String description;
    public final String features_gift_iapProductId;
    public final String features_gift_owlName;
    public final boolean features_manageNftDomains;
    public final boolean features_vpn;
    public final String iapProductId;
    /**
     * Kept as a raw int: equals compares the int directly, and toString turns it into a name.
     */
    public final int iapStatus;
    public final String id;
    public final boolean isDefault;
    public final boolean isOwned;
    public final boolean isSoldOut;
    public final long isNewExpirationTimestamp;
    public final String lottieUrl;
    public final String name;
    public final String nftImageUrl;
    public final int numberOfVariations;
    public final int orderNumber;
    public final String saleUrl;
    public final String soldOutDescriptionHtml;
    public final String thumbnailImage;
    public final int totalSupply;
    /**
     * Mutable, yet counted by equals and hashCode; reassigning it while the object sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    public long updateTime;
    public final boolean features_scam_protection;
    public final boolean features_ad_blocking;
    public final boolean features_applicationLock;
    public final boolean features_defaultSearchSettings;
    /**
     * Starts at 1 for every instance and is not a constructor parameter. equals and hashCode
     * ignore it, so two themes that differ only here compare equal.
     */
    public int revision = 1;

    /**
     * This parameter order fixes the order used by equals and hashCode; updateTime comes between
     * isDefault and features_gift_iapProductId.
     */
    public CurrentTheme(String id, String iapProductId, int iapStatus, int orderNumber, String lottieUrl, String name, String nftImageUrl, String thumbnailImage, long isNewExpirationTimestamp, boolean isOwned, boolean isSoldOut, String soldOutDescriptionHtml, String saleUrl, boolean isDefault, long updateTime, String features_gift_iapProductId, String features_gift_owlName, boolean features_applicationLock, boolean features_defaultSearchSettings, boolean features_vpn, boolean features_scam_protection, boolean features_ad_blocking, boolean features_manageNftDomains, int numberOfVariations, int totalSupply, String description) {
        // A null id, lottieUrl, name, thumbnailImage or saleUrl makes the constructor throw. That
        // is what lets hashCode call hashCode() on these five without a guard, while the other
        // strings are null-checked there.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(lottieUrl, "lottieUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(thumbnailImage, "thumbnailImage");
        Intrinsics.checkNotNullParameter(saleUrl, "saleUrl");
        this.id = id;
        this.iapProductId = iapProductId;
        this.iapStatus = iapStatus;
        this.orderNumber = orderNumber;
        this.lottieUrl = lottieUrl;
        this.name = name;
        this.nftImageUrl = nftImageUrl;
        this.thumbnailImage = thumbnailImage;
        this.isNewExpirationTimestamp = isNewExpirationTimestamp;
        this.isOwned = isOwned;
        this.isSoldOut = isSoldOut;
        this.soldOutDescriptionHtml = soldOutDescriptionHtml;
        this.saleUrl = saleUrl;
        this.isDefault = isDefault;
        this.updateTime = updateTime;
        this.features_gift_iapProductId = features_gift_iapProductId;
        this.features_gift_owlName = features_gift_owlName;
        this.features_applicationLock = features_applicationLock;
        this.features_defaultSearchSettings = features_defaultSearchSettings;
        this.features_vpn = features_vpn;
        this.features_scam_protection = features_scam_protection;
        this.features_ad_blocking = features_ad_blocking;
        this.features_manageNftDomains = features_manageNftDomains;
        this.numberOfVariations = numberOfVariations;
        this.totalSupply = totalSupply;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentTheme)) {
            return false;
        }
        CurrentTheme currentTheme = (CurrentTheme) obj;
        // Strings go through Intrinsics.areEqual, which treats two nulls as equal; primitives and
        // booleans use ==. The comparison stops at the first field that differs.
        return Intrinsics.areEqual(this.id, currentTheme.id) && Intrinsics.areEqual(this.iapProductId, currentTheme.iapProductId) && this.iapStatus == currentTheme.iapStatus && this.orderNumber == currentTheme.orderNumber && Intrinsics.areEqual(this.lottieUrl, currentTheme.lottieUrl) && Intrinsics.areEqual(this.name, currentTheme.name) && Intrinsics.areEqual(this.nftImageUrl, currentTheme.nftImageUrl) && Intrinsics.areEqual(this.thumbnailImage, currentTheme.thumbnailImage) && this.isNewExpirationTimestamp == currentTheme.isNewExpirationTimestamp && this.isOwned == currentTheme.isOwned && this.isSoldOut == currentTheme.isSoldOut && Intrinsics.areEqual(this.soldOutDescriptionHtml, currentTheme.soldOutDescriptionHtml) && Intrinsics.areEqual(this.saleUrl, currentTheme.saleUrl) && this.isDefault == currentTheme.isDefault && this.updateTime == currentTheme.updateTime && Intrinsics.areEqual(this.features_gift_iapProductId, currentTheme.features_gift_iapProductId) && Intrinsics.areEqual(this.features_gift_owlName, currentTheme.features_gift_owlName) && this.features_applicationLock == currentTheme.features_applicationLock && this.features_defaultSearchSettings == currentTheme.features_defaultSearchSettings && this.features_vpn == currentTheme.features_vpn && this.features_scam_protection == currentTheme.features_scam_protection && this.features_ad_blocking == currentTheme.features_ad_blocking && this.features_manageNftDomains == currentTheme.features_manageNftDomains && this.numberOfVariations == currentTheme.numberOfVariations && this.totalSupply == currentTheme.totalSupply && Intrinsics.areEqual(this.description, currentTheme.description);
    }

    @Override
    public final int hashCode() {
        // Worked start: id "a" (hash 97) and a null iapProductId give (97*31 + 0)*31 = 93217; with
        // iapStatus 0 the next step yields 93217*31 = 2889727. Sums past the int range wrap
        // silently.
        int hashCode = ((this.id.hashCode() * 31) + (this.iapProductId == null ? 0 : this.iapProductId.hashCode())) * 31;
        int status = this.iapStatus;
        // A zero iapStatus adds 0; any other value is first hashed through Integer.hashCode.
        int result = (hashCode + (status == 0 ? 0 : Integer.hashCode(status))) * 31;
        // orderNumber is added as its raw int value, the same value Integer.hashCode would give.
        result = (result + this.orderNumber) * 31;
        result = (result + this.lottieUrl.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + (this.nftImageUrl == null ? 0 : this.nftImageUrl.hashCode())) * 31;
        result = (result + this.thumbnailImage.hashCode()) * 31;
        // Long.hashCode folds the 64-bit timestamp into an int by XOR-ing its high and low halves
        // before it joins the sum.
        result = (Long.hashCode(this.isNewExpirationTimestamp) + result) * 31;
        // Each boolean adds 1 when true and 0 when false before the multiply by 31.
        result = (result + (this.isOwned ? 1 : 0)) * 31;
        result = (result + (this.isSoldOut ? 1 : 0)) * 31;
        result = (result + (this.soldOutDescriptionHtml == null ? 0 : this.soldOutDescriptionHtml.hashCode())) * 31;
        result = (result + this.saleUrl.hashCode()) * 31;
        result = (result + (this.isDefault ? 1 : 0)) * 31;
        // DefaultTheme.hashCode lacks this step; apart from it, the two sequences match.
        result = (Long.hashCode(this.updateTime) + result) * 31;
        result = (result + (this.features_gift_iapProductId == null ? 0 : this.features_gift_iapProductId.hashCode())) * 31;
        result = (result + (this.features_gift_owlName == null ? 0 : this.features_gift_owlName.hashCode())) * 31;
        result = (result + (this.features_applicationLock ? 1 : 0)) * 31;
        result = (result + (this.features_defaultSearchSettings ? 1 : 0)) * 31;
        result = (result + (this.features_vpn ? 1 : 0)) * 31;
        result = (result + (this.features_scam_protection ? 1 : 0)) * 31;
        result = (result + (this.features_ad_blocking ? 1 : 0)) * 31;
        result = (result + (this.features_manageNftDomains ? 1 : 0)) * 31;
        result = (result + this.numberOfVariations) * 31;
        // totalSupply is the last term multiplied by 31. description is added afterwards without a
        // further multiply, and a null description adds 0.
        int hashCode2 = (result + this.totalSupply) * 31;
        String str = this.description;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    /**
     * The label in the returned string differs from the class name.
     */
    @Override
    public final String toString() {
        // iapStatus is printed by its name through IapStatus.name instead of being printed as a raw int; revision is not
        // shown.
        return "DbCurrentFennotorTheme(id=" + this.id + ", iapProductId=" + this.iapProductId + ", iapStatus=" + IapStatus.name(this.iapStatus) + ", orderNumber=" + this.orderNumber + ", lottieUrl=" + this.lottieUrl + ", name=" + this.name + ", nftImageUrl=" + this.nftImageUrl + ", thumbnailImage=" + this.thumbnailImage + ", isNewExpirationTimestamp=" + this.isNewExpirationTimestamp + ", isOwned=" + this.isOwned + ", isSoldOut=" + this.isSoldOut + ", soldOutDescriptionHtml=" + this.soldOutDescriptionHtml + ", saleUrl=" + this.saleUrl + ", isDefault=" + this.isDefault + ", updateTime=" + this.updateTime + ", features_gift_iapProductId=" + this.features_gift_iapProductId + ", features_gift_owlName=" + this.features_gift_owlName + ", features_applicationLock=" + this.features_applicationLock + ", features_defaultSearchSettings=" + this.features_defaultSearchSettings + ", features_vpn=" + this.features_vpn + ", features_scam_protection=" + this.features_scam_protection + ", features_ad_blocking=" + this.features_ad_blocking + ", features_manageNftDomains=" + this.features_manageNftDomains + ", numberOfVariations=" + this.numberOfVariations + ", totalSupply=" + this.totalSupply + ", description=" + this.description + ')';
    }
}
