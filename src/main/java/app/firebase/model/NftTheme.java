/*
 * Describes one NFT theme as read from JSON: identity, in-app purchase product and status, display
 * assets, ownership and sale flags, features, and variation and supply counts. Gson fills the
 * eighteen fields and the class only reads them back. getIapStatusCode turns the raw purchase
 * status string into a small integer. equals, hashCode and toString each cover all eighteen fields
 * in declaration order. hashCode dereferences several of those fields directly, so it needs them
 * to be set.
 */
package app.firebase.model;


import com.fennotor.repository.firebasefunctions.firebasemodel.FmNftThemeFeatures;
import com.fennotor.repository.firebasefunctions.firebasemodel.TempImageClass;
import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;


public final class NftTheme {

    @SerializedName("id")
    private String id;

    @SerializedName("iap_product_id")
    private String iapProductId;

    /**
     * Raw status text as sent in JSON; callers that branch on it use getIapStatusCode instead.
     */
    @SerializedName("iap_status")
    private String iapStatus;

    @SerializedName("order_number")
    private int orderNumber;

    @SerializedName("lottie_url")
    private String lottieUrl;

    @SerializedName("name")
    private String name;

    @SerializedName("nft_image_url")
    private String nftImageUrl;

    @SerializedName("thumbnail_image")
    private TempImageClass thumbnailImage;

    /**
     * The JSON key reads like a flag, but the value is a long timestamp. Gson leaves the field at
     * 0 when the key is absent.
     */
    @SerializedName("is_new_expiration_timestamp")
    private long newExpirationTimestamp;

    @SerializedName("is_owned")
    private boolean owned;

    @SerializedName("is_sold_out")
    private boolean soldOut;

    @SerializedName("sold_out_description_html")
    private String soldOutDescriptionHtml;

    @SerializedName("sale_url")
    private String saleUrl;

    /**
     * The field is called defaultFlag and is read through isDefault, while the JSON key is
     * is_default.
     */
    @SerializedName("is_default")
    private boolean defaultFlag;

    @SerializedName("features")
    private FmNftThemeFeatures features;

    @SerializedName("number_of_variations")
    private int numberOfVariations;

    @SerializedName("total_supply")
    private int totalSupply;

    @SerializedName("description")
    private String description;

    /**
     * Fields are compared in declaration order, and the method returns false at the first one that
     * differs. Objects and strings use null-safe Intrinsics.areEqual; ints, longs and booleans use
     * !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NftTheme)) {
            return false;
        }
        NftTheme nftTheme = (NftTheme) obj;
        if (!Intrinsics.areEqual(this.id, nftTheme.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iapProductId, nftTheme.iapProductId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iapStatus, nftTheme.iapStatus)) {
            return false;
        }
        if (this.orderNumber != nftTheme.orderNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lottieUrl, nftTheme.lottieUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, nftTheme.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nftImageUrl, nftTheme.nftImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailImage, nftTheme.thumbnailImage)) {
            return false;
        }
        if (this.newExpirationTimestamp != nftTheme.newExpirationTimestamp) {
            return false;
        }
        if (this.owned != nftTheme.owned) {
            return false;
        }
        if (this.soldOut != nftTheme.soldOut) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soldOutDescriptionHtml, nftTheme.soldOutDescriptionHtml)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleUrl, nftTheme.saleUrl)) {
            return false;
        }
        if (this.defaultFlag != nftTheme.defaultFlag) {
            return false;
        }
        if (!Intrinsics.areEqual(this.features, nftTheme.features)) {
            return false;
        }
        if (this.numberOfVariations != nftTheme.numberOfVariations) {
            return false;
        }
        if (this.totalSupply != nftTheme.totalSupply) {
            return false;
        }
        return Intrinsics.areEqual(this.description, nftTheme.description);
    }

    public final String getDescription() {
        return this.description;
    }

    public final FmNftThemeFeatures getFeatures() {
        return this.features;
    }

    public final String getIapProductId() {
        return this.iapProductId;
    }

    // 2 = pending NFT assignment, 1 = processed, 0 = anything else
    public final int getIapStatusCode() {
        String str = this.iapStatus;
        // A null status skips both string checks and ends at 0.
        if (str != null) {
            if (Intrinsics.areEqual(str, "pending-nft-assignment")) {
                return 2;
            } else if (Intrinsics.areEqual(str, "processed")) {
                return 1;
            }
        }
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLottieUrl() {
        return this.lottieUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNftImageUrl() {
        return this.nftImageUrl;
    }

    public final int getNumberOfVariations() {
        return this.numberOfVariations;
    }

    public final int getOrderNumber() {
        return this.orderNumber;
    }

    public final String getSaleUrl() {
        return this.saleUrl;
    }

    public final String getSoldOutDescriptionHtml() {
        return this.soldOutDescriptionHtml;
    }

    public final TempImageClass getThumbnailImage() {
        return this.thumbnailImage;
    }

    public final int getTotalSupply() {
        return this.totalSupply;
    }

    @Override
    public final int hashCode() {
        // This follows the usual 31-multiplier chain in the same order as equals. Only
        // iapProductId, iapStatus, soldOutDescriptionHtml, saleUrl and description are
        // null-guarded (null counts as 0). id, lottieUrl, name, nftImageUrl, thumbnailImage and
        // features are dereferenced directly, so they must be set.
        int hashCode = this.id.hashCode() * 31;
        String str = this.iapProductId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.iapStatus;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int orderHash = (hashCode3 + this.orderNumber) * 31;
        int lottieHash = (orderHash + this.lottieUrl.hashCode()) * 31;
        int nameHash = (lottieHash + this.name.hashCode()) * 31;
        int imageHash = (nameHash + this.nftImageUrl.hashCode()) * 31;
        // thumbnailImage and, further down, features add their own hashCode values. This keeps the
        // hash consistent with equals, which compares them through their own equals.
        int hashCode4 = (this.thumbnailImage.hashCode() + imageHash) * 31;
        // Long.hashCode folds the high and low 32 bits of the timestamp into one int.
        int hashCode5 = (Long.hashCode(this.newExpirationTimestamp) + hashCode4) * 31;
        // Each boolean adds 1 when true and 0 when false, so owned and soldOut still change the
        // hash.
        int hashCode6 = (hashCode5 + (this.owned ? 1 : 0)) * 31;
        int hashCode7 = (hashCode6 + (this.soldOut ? 1 : 0)) * 31;
        String str3 = this.soldOutDescriptionHtml;
        int hashCode8 = (hashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.saleUrl;
        int hashCode9 = (hashCode8 + (str4 == null ? 0 : str4.hashCode())) * 31;
        int hashCode10 = (hashCode9 + (this.defaultFlag ? 1 : 0)) * 31;
        int hashCode11 = (this.features.hashCode() + hashCode10) * 31;
        int variationsHash = (hashCode11 + this.numberOfVariations) * 31;
        int supplyHash = (variationsHash + this.totalSupply) * 31;
        String str5 = this.description;
        // The last field is added without a trailing multiply. A null description adds 0.
        return supplyHash + (str5 != null ? str5.hashCode() : 0);
    }

    public final boolean isDefault() {
        return this.defaultFlag;
    }

    public final long getNewExpirationTimestamp() {
        return this.newExpirationTimestamp;
    }

    public final boolean isOwned() {
        return this.owned;
    }

    public final boolean isSoldOut() {
        return this.soldOut;
    }

    @Override
    public final String toString() {
        // The output labels do not match the class and field names (FmNFTThemeOwl,
        // iapStatusBacked, isNewExpirationTimestamp, isOwned, isDefault), so search logs by these
        // labels. Null strings print as "null".
        StringBuilder sb = new StringBuilder("FmNFTThemeOwl(id=");
        sb.append(this.id);
        sb.append(", iapProductId=");
        sb.append(this.iapProductId);
        sb.append(", iapStatusBacked=");
        sb.append(this.iapStatus);
        sb.append(", orderNumber=");
        sb.append(this.orderNumber);
        sb.append(", lottieUrl=");
        sb.append(this.lottieUrl);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", nftImageUrl=");
        sb.append(this.nftImageUrl);
        sb.append(", thumbnailImage=");
        sb.append(this.thumbnailImage);
        sb.append(", isNewExpirationTimestamp=");
        sb.append(this.newExpirationTimestamp);
        sb.append(", isOwned=");
        sb.append(this.owned);
        sb.append(", isSoldOut=");
        sb.append(this.soldOut);
        sb.append(", soldOutDescriptionHtml=");
        sb.append(this.soldOutDescriptionHtml);
        sb.append(", saleUrl=");
        sb.append(this.saleUrl);
        sb.append(", isDefault=");
        sb.append(this.defaultFlag);
        sb.append(", features=");
        sb.append(this.features);
        sb.append(", numberOfVariations=");
        sb.append(this.numberOfVariations);
        sb.append(", totalSupply=");
        sb.append(this.totalSupply);
        sb.append(", description=");
        return sb.append(this.description).append(')').toString();
    }
}
