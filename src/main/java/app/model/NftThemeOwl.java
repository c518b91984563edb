package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * iapPrice and giftPrice are the only mutable fields, and both feed equals and hashCode. Set them
 * before the owl goes into a hash set or becomes a map key.
 */
public final class NftThemeOwl {
    /** Unique id of the NFT theme. */
    public final String id;

    /** In app purchase product id. */
    public final String iapProductId;

    /** Status of the in app purchase. */
    public final int iapStatus;

    /** Pay price as a string. */
    public String iapPrice;
    public String giftPrice;

    public final int orderNumber;
    public final String lottieUrl;

    /** Owl name. */
    public final String name;

    /** URL of the NFT image. */
    public final String nftImageUrl;

    /** URL of the NFT thumbnail. */
    public final String thumbnailImage;

    /** Owl is new for user before this timestamp. */
    public final long isNewExpirationTimestamp;

    /** If the user owns this owl. */
    public final boolean isOwned;

    /** If the NFT is sold out. */
    public final boolean isSoldOut;

    /** HTML description for a sold out NFT. */
    public final String soldOutDescriptionHtml;

    /** URL of sale page. */
    public final String saleUrl;

    /** If it's one of the default owls. */
    public final boolean isDefault;

    /** Features of the owl. */
    public final NftThemeOwlFeatures features;

    /** Number of variations the owl has. */
    public final int numberOfVariations;

    /** Total number supplied. */
    public final int totalSupply;

    /** Description of the owl. */
    public final String description;

    /** Neither owned nor a default owl, and without a total supply. */
    public final boolean isAvailable;

    /**
     * id, lottieUrl, name, thumbnailImage and saleUrl are passed to d0_2.i. features is not, yet
     * hashCode calls features.hashCode() directly, so it must be non-null before the owl is
     * hashed.
     */
    public NftThemeOwl(final String id, final String iapProductId, final int iapStatus, final String iapPrice, final String giftPrice, final int orderNumber, final String lottieUrl, final String name, final String nftImageUrl, final String thumbnailImage, final long isNewExpirationTimestamp, final boolean isOwned, final boolean isSoldOut, final String soldOutDescriptionHtml, final String saleUrl, final boolean isDefault, final NftThemeOwlFeatures features, final int numberOfVariations, final int totalSupply, final String description) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(lottieUrl, "lottieUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(thumbnailImage, "thumbnailImage");
        Intrinsics.checkNotNullParameter(saleUrl, "saleUrl");
        this.id = id;
        this.iapProductId = iapProductId;
        this.iapStatus = iapStatus;
        this.iapPrice = iapPrice;
        this.giftPrice = giftPrice;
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
        this.features = features;
        this.numberOfVariations = numberOfVariations;
        this.totalSupply = totalSupply;
        this.description = description;
        // Computed once from final fields, so it cannot drift from them. Example: not owned, not
        // default and totalSupply 0 gives true; the same owl with totalSupply 500 gives false.
        this.isAvailable = !this.isOwned && !this.isDefault && this.totalSupply == 0;
    }

    /**
     * Folds every field except isAvailable, in equals order, with 31 between steps; nullable
     * strings add 0 when null. isAvailable can be left out because it follows from isOwned,
     * isDefault and totalSupply.
     */
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        result = (result + (this.iapProductId == null ? 0 : this.iapProductId.hashCode())) * 31;
        // An iapStatus of 0 adds 0 without calling Integer.hashCode.
        result = (result + (this.iapStatus == 0 ? 0 : Integer.hashCode(this.iapStatus))) * 31;
        result = (result + (this.iapPrice == null ? 0 : this.iapPrice.hashCode())) * 31;
        result = (result + (this.giftPrice == null ? 0 : this.giftPrice.hashCode())) * 31;
        result = (result + this.orderNumber) * 31;
        result = f1.o_2.a(this.lottieUrl, result, 31);
        result = f1.o_2.a(this.name, result, 31);
        result = (result + (this.nftImageUrl == null ? 0 : this.nftImageUrl.hashCode())) * 31;
        result = f1.o_2.a(this.thumbnailImage, result, 31);
        result = (Long.hashCode(this.isNewExpirationTimestamp) + result) * 31;
        result = (result + (this.isOwned ? 1 : 0)) * 31;
        result = (result + (this.isSoldOut ? 1 : 0)) * 31;
        result = (result + (this.soldOutDescriptionHtml == null ? 0 : this.soldOutDescriptionHtml.hashCode())) * 31;
        result = f1.o_2.a(this.saleUrl, result, 31);
        result = (result + (this.isDefault ? 1 : 0)) * 31;
        // features is mutable, so changing any of its flags changes this owl's hash as well.
        result = (this.features.hashCode() + result) * 31;
        result = (result + this.numberOfVariations) * 31;
        result = (result + this.totalSupply) * 31;
        return result + (this.description != null ? this.description.hashCode() : 0);
    }

    /**
     * Checks the same twenty fields that hashCode uses. features is compared as a whole, so one
     * differing flag makes two otherwise equal owls differ.
     */
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NftThemeOwl)) {
            return false;
        }
        NftThemeOwl other = (NftThemeOwl) object;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iapProductId, other.iapProductId)) {
            return false;
        }
        if (this.iapStatus != other.iapStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iapPrice, other.iapPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftPrice, other.giftPrice)) {
            return false;
        }
        if (this.orderNumber != other.orderNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lottieUrl, other.lottieUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nftImageUrl, other.nftImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailImage, other.thumbnailImage)) {
            return false;
        }
        if (this.isNewExpirationTimestamp != other.isNewExpirationTimestamp) {
            return false;
        }
        if (this.isOwned != other.isOwned) {
            return false;
        }
        if (this.isSoldOut != other.isSoldOut) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soldOutDescriptionHtml, other.soldOutDescriptionHtml)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleUrl, other.saleUrl)) {
            return false;
        }
        if (this.isDefault != other.isDefault) {
            return false;
        }
        if (!Intrinsics.areEqual(this.features, other.features)) {
            return false;
        }
        if (this.numberOfVariations != other.numberOfVariations) {
            return false;
        }
        if (this.totalSupply != other.totalSupply) {
            return false;
        }
        return Intrinsics.areEqual(this.description, other.description);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NftThemeOwl(id=");
        builder.append(this.id);
        builder.append(", iapProductId=");
        builder.append(this.iapProductId);
        builder.append(", iapStatus=");
        builder.append(app.db.entity.IapStatus.name(this.iapStatus));
        builder.append(", iapPrice=");
        builder.append(this.iapPrice);
        builder.append(", giftPrice=");
        builder.append(this.giftPrice);
        builder.append(", orderNumber=");
        builder.append(this.orderNumber);
        builder.append(", lottieUrl=");
        builder.append(this.lottieUrl);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", nftImageUrl=");
        builder.append(this.nftImageUrl);
        builder.append(", thumbnailImage=");
        builder.append(this.thumbnailImage);
        builder.append(", isNewExpirationTimestamp=");
        builder.append(this.isNewExpirationTimestamp);
        builder.append(", isOwned=");
        builder.append(this.isOwned);
        builder.append(", isSoldOut=");
        builder.append(this.isSoldOut);
        builder.append(", soldOutDescriptionHtml=");
        builder.append(this.soldOutDescriptionHtml);
        builder.append(", saleUrl=");
        builder.append(this.saleUrl);
        builder.append(", isDefault=");
        builder.append(this.isDefault);
        builder.append(", features=");
        builder.append(this.features);
        builder.append(", numberOfVariations=");
        builder.append(this.numberOfVariations);
        builder.append(", totalSupply=");
        builder.append(this.totalSupply);
        builder.append(", description=");
        return d3.w.a(builder, this.description, ')');
    }
}
