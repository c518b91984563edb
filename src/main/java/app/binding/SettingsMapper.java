package app.binding;

import android.widget.ImageView;

import e7.t8_2;

import f7.o_2;

import java.util.Set;

import l7.w0_2;
import l7.x0;
import l7.y0_2;

import app.db.entity.CurrentTheme;
import app.db.entity.DefaultTheme;

import app.firebase.model.NftTheme;
import app.firebase.model.WelvirelUser;

import app.model.TotalWelvirel;

import rc.t_2;

public final class SettingsMapper implements w0_2 {
    public static final SettingsMapper instance = new SettingsMapper();

    @Override
    public Object a() {
        x0<Long> longKey = y0_2.b;
        return t8_2.v.a().r();
    }

    /**
     * Keep the argument order matched to the CurrentTheme constructor. The only difference from
     * toRemoteSettings is the System.currentTimeMillis() stamp after isDefault. A null saleUrl
     * becomes "", a null gift leaves both gift fields null, and each null feature flag maps to
     * false. getThumbnailImage(), getImage() and getFeatures() are dereferenced unchecked, so a
     * null there throws NullPointerException.
     */
    public static final CurrentTheme toLocalSettings(final NftTheme nftTheme) {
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
     * Same mapping and null rules as toLocalSettings, minus the timestamp; keep the argument order
     * matched to the DefaultTheme constructor.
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
     * Fields are passed positionally, so their order must match the TotalWelvirel constructor.
     */
    public static final TotalWelvirel toCompactSettings(final WelvirelUser welvirelUser) {
        return new TotalWelvirel(welvirelUser.getMultiplier(),
            welvirelUser.getNumberOfReferrals(),
            welvirelUser.getReferralCode(),
            welvirelUser.getMobileNumber(),
            welvirelUser.getDialingCode(),
            welvirelUser.getCountryCode(),
            welvirelUser.getUsername(),
            welvirelUser.getVerificationId(),
            welvirelUser.getFirebaseUid());
    }

    public static final void loadImage(final ImageView imageView, final String path) {
        // A null path does nothing, and the view keeps whatever it already shows.
        if (path != null) {
            t_2.d().e(path).d(imageView, null);
        }
    }

    // Orders NaN above every other value and treats NaN as equal to NaN
    public static int compareDoubles(double first, double second) {
        if (first < second) {
            return -1;
        }
        if (first > second) {
            return 1;
        }
        // -0.0 == 0.0 is true here, so the two zeros compare as 0.
        if (first == second) {
            return 0;
        }
        // Only reached when a NaN is involved. (NaN, 1.0) gives -1 and (1.0, NaN) gives 1, so a
        // NaN sorts below every number; (NaN, NaN) gives 0.
        if (!Double.isNaN(second)) {
            return -1;
        }
        if (!Double.isNaN(first)) {
            return 1;
        }
        return 0;
    }

    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            // ~~ is two bitwise NOTs and leaves the sum unchanged, and int overflow wraps. The
            // result is the sum of element hashes with null counting as 0, so iteration order does
            // not matter; e.g. Integers {1, 2} give 3.
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    public static int smear(int hashCode) {
        // The long products are cast back to int, so both multiplies wrap as 32-bit; smear(0) is
        // 0. smearHash computes the same value.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    public static void verify(boolean expression, String template, Object argument) {
        // o_2.i formats the message only on failure, so a passing check builds no string.
        if (!expression) {
            throw new s1.c_2(o_2.i(template, argument));
        }
    }

    public static int smearHash(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }
}
