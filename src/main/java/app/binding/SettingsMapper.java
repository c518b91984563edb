/*
 * Converts a remote NftTheme into the CurrentTheme and DefaultTheme entities, converts a remote
 * user into the app model user, and provides two image helpers. The two theme converters read the
 * same fields in the same order; only toLocalSettings also inserts the current wall-clock time
 * after the default flag. Every optional feature flag that is null becomes false, a missing gift
 * leaves both gift fields null, and a missing sale URL becomes an empty string. The image helpers
 * stand alone: one hands a URL to Picasso, the other resolves a flag drawable by name.
 */
package app.binding;

import android.widget.ImageView;

import app.db.entity.CurrentTheme;
import app.db.entity.DefaultTheme;

import app.firebase.model.NftTheme;
import app.firebase.model.WelvirelUser;

import com.squareup.picasso.Picasso;

/** The app's theme, user and image mappers; the library parts of this class are in SettingsMapper_internals.java. */
public final class SettingsMapper {

    /**
     * Arguments are positional, so their order must match the CurrentTheme constructor.
     * getFeatures() and getThumbnailImage().getImage() are dereferenced without checks, so each
     * must be non-null or a NullPointerException is thrown.
     */
    public static final CurrentTheme toLocalSettings(final NftTheme nftTheme) {
        // The timestamp is taken at conversion time, so converting the same theme twice gives
        // entities that differ only in that field.
        return new CurrentTheme(nftTheme.getId(),
            nftTheme.getIapProductId(),
            nftTheme.getIapStatusCode(),
            nftTheme.getOrderNumber(),
            nftTheme.getLottieUrl(),
            nftTheme.getName(),
            nftTheme.getNftImageUrl(),
            nftTheme.getThumbnailImage().getImage().getUrl(),
            nftTheme.getNewExpirationTimestamp(),
            nftTheme.isOwned(),
            nftTheme.isSoldOut(),
            nftTheme.getSoldOutDescriptionHtml(),
            nftTheme.getSaleUrl() != null ? nftTheme.getSaleUrl() : "",
            nftTheme.isDefault(),
            System.currentTimeMillis(),
            nftTheme.getFeatures().getGift() != null ? nftTheme.getFeatures().getGift().getIapProductId() : null,
            nftTheme.getFeatures().getGift() != null ? nftTheme.getFeatures().getGift().getOwlName() : null,
            nftTheme.getFeatures().getApplicationLock() != null ? nftTheme.getFeatures().getApplicationLock().booleanValue() : false,
            nftTheme.getFeatures().getDefaultSearchSettings() != null ? nftTheme.getFeatures().getDefaultSearchSettings().booleanValue() : false,
            nftTheme.getFeatures().getVpn() != null ? nftTheme.getFeatures().getVpn().booleanValue() : false,
            nftTheme.getFeatures().getScamProtection() != null ? nftTheme.getFeatures().getScamProtection().booleanValue() : false,
            nftTheme.getFeatures().getAdBlocking() != null ? nftTheme.getFeatures().getAdBlocking().booleanValue() : false,
            nftTheme.getFeatures().getManageNftDomains() != null ? nftTheme.getFeatures().getManageNftDomains().booleanValue() : false,
            nftTheme.getNumberOfVariations(),
            nftTheme.getTotalSupply(),
            nftTheme.getDescription());
    }

    /**
     * This is the same mapping as toLocalSettings minus the timestamp argument, so the
     * DefaultTheme constructor takes one argument fewer. The two argument lists are kept in step
     * only by hand.
     */
    public static final DefaultTheme toRemoteSettings(final NftTheme nftTheme) {
        return new DefaultTheme(nftTheme.getId(),
            nftTheme.getIapProductId(),
            nftTheme.getIapStatusCode(),
            nftTheme.getOrderNumber(),
            nftTheme.getLottieUrl(),
            nftTheme.getName(),
            nftTheme.getNftImageUrl(),
            nftTheme.getThumbnailImage().getImage().getUrl(),
            nftTheme.getNewExpirationTimestamp(),
            nftTheme.isOwned(),
            nftTheme.isSoldOut(),
            nftTheme.getSoldOutDescriptionHtml(),
            nftTheme.getSaleUrl() != null ? nftTheme.getSaleUrl() : "",
            nftTheme.isDefault(),
            nftTheme.getFeatures().getGift() != null ? nftTheme.getFeatures().getGift().getIapProductId() : null,
            nftTheme.getFeatures().getGift() != null ? nftTheme.getFeatures().getGift().getOwlName() : null,
            nftTheme.getFeatures().getApplicationLock() != null ? nftTheme.getFeatures().getApplicationLock().booleanValue() : false,
            nftTheme.getFeatures().getDefaultSearchSettings() != null ? nftTheme.getFeatures().getDefaultSearchSettings().booleanValue() : false,
            nftTheme.getFeatures().getVpn() != null ? nftTheme.getFeatures().getVpn().booleanValue() : false,
            nftTheme.getFeatures().getScamProtection() != null ? nftTheme.getFeatures().getScamProtection().booleanValue() : false,
            nftTheme.getFeatures().getAdBlocking() != null ? nftTheme.getFeatures().getAdBlocking().booleanValue() : false,
            nftTheme.getFeatures().getManageNftDomains() != null ? nftTheme.getFeatures().getManageNftDomains().booleanValue() : false,
            nftTheme.getNumberOfVariations(),
            nftTheme.getTotalSupply(),
            nftTheme.getDescription());
    }

    /**
     * Fields are passed positionally, so their order must match the app.model.WelvirelUser constructor.
     */
    public static final app.model.WelvirelUser toCompactSettings(final WelvirelUser welvirelUser) {
        return new app.model.WelvirelUser(welvirelUser.getMultiplier(),
            welvirelUser.getNumberOfReferrals(),
            welvirelUser.getReferralCode(),
            welvirelUser.getMobileNumber(),
            welvirelUser.getDialingCode(),
            welvirelUser.getCountryCode(),
            welvirelUser.getUsername(),
            welvirelUser.getVerificationId(),
            welvirelUser.getFirebaseUid());
    }

    /**
     * A null path leaves the ImageView untouched, including any image it already shows. A non-null
     * path is loaded asynchronously with no completion callback.
     */
    public static final void loadImage(final ImageView imageView, final String path) {
        if (path != null) {
            Picasso.get().load(path).into(imageView, null);
        }
    }

    /** Shows the flag of a country code ("de"): drawable vpn_flag_CODE, or the plain flag. */
    public static final void setFlagImage(final ImageView imageView, final String flag) {
        android.content.Context context = imageView.getContext();
        // getIdentifier returns 0 for an unknown name, and a null flag is mapped to 0 directly, so
        // both fall back to the generic flag. Lowering with Locale.ROOT turns "IT" into
        // "vpn_flag_it" in any device locale; a Turkish locale would otherwise produce a dotless
        // i.
        int id = flag == null ? 0 : context.getResources().getIdentifier("vpn_flag_" + flag.toLowerCase(java.util.Locale.ROOT), "drawable", context.getPackageName());
        imageView.setImageResource(id != 0 ? id : com.fennotor.R.drawable.vpn_flag);
    }

}
