/*
 * Binds one NFT theme row. setItem, setFirstFlag and setSecondFlag each store a value, set a dirty
 * bit and request a rebind. executeBindings later snapshots and clears the flags and writes only
 * the views those bits touch. The item drives the thumbnail, name, supply line, title,
 * feature-icon visibility and description. The second flag, or ownership of the item, switches the
 * feature tints, two further icons and the gift box between an unlocked and a locked look. The
 * first flag hides the divider. Inside executeBindings the dirty word also carries working bits
 * that choose which tint colors to resolve.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.divider.MaterialDivider;

import java.text.DecimalFormat;

import app.binding.SettingsMapper;
import app.binding.ThemeDescriptionBindingCoroutineKt;
import app.model.NftThemeOwl;
import app.model.NftThemeOwlFeatures;
import app.model.NftThemeOwlGift;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import androidx.appcompat.content.res.AppCompatResources;

public final class NftGiftBinding extends ItemRowBaseBinding {

    /**
     * Maps the seven ids that mapBindings finds by id to slots 16 to 22. Slots 0 to 15 are found
     * by binding tags instead, and 23 is the array size covering both ranges.
     */
    public static final SparseIntArray tierIdToIndex = new SparseIntArray();

    /**
     * The low bits record what changed: 1 the second flag, 2 the first flag, 4 the item, 8 a full
     * invalidation. executeBindings ORs its working bits into a local copy, never into this field.
     */
    public long dirtyFlags;
    /**
     * Checked by hasPendingBindings together with dirtyFlags. Every write to it shown here stores
     * 0, apart from the -1 that the constructor replaces.
     */
    public long dirtyFlags2;
    /**
     * The tier icons and the gift box come from slots 7 to 15 of the mapped array. The id table
     * does not cover those slots.
     */
    public final ImageView tierIcon1;
    public final ImageView tierIcon2;
    public final ImageView tierIcon3;
    public final ImageView tierIcon4;
    public final ImageView tierIcon5;
    public final ImageView giftBoxIcon;
    public final ImageView tierIcon6;
    public final ImageView tierIcon7;
    public final ImageView tierIcon8;

    static {
        tierIdToIndex.put(com.fennotor.R.id.llThemeHeaderLeftRoot, 16);
        tierIdToIndex.put(com.fennotor.R.id.ivThemeCurrent, 17);
        tierIdToIndex.put(com.fennotor.R.id.ivThemeLocked, 18);
        tierIdToIndex.put(com.fennotor.R.id.tvBTHeaderSoldOut, 19);
        tierIdToIndex.put(com.fennotor.R.id.tvBTHeaderNew, 20);
        tierIdToIndex.put(com.fennotor.R.id.llHeaderFeatures, 21);
        tierIdToIndex.put(com.fennotor.R.id.ivBTHeaderArrow, 22);
    }

    public NftGiftBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, tierIdToIndex));
    }

    // The layout's views are mapped once and handed to the base binding.
    private NftGiftBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The casts must follow the base constructor's parameter order. A wrong slot either throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, view, (ImageView) objs[22], (ImageView) objs[17], (ImageView) objs[2], (ImageView) objs[18], (LinearLayout) objs[21], (MaterialDivider) objs[1], (TextView) objs[5], (TextView) objs[4], (TextView) objs[3], (TextView) objs[20], (TextView) objs[19], (TextView) objs[6]);
        // -1 marks everything dirty until the lines below replace it with 8, the full-invalidation
        // bit.
        this.dirtyFlags = -1;
        this.dirtyFlags2 = -1;
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so later tag reads on them return null.
        this.thirdIcon.setTag(null);
        this.divider.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        ImageView imageView = (ImageView) objs[10];
        this.tierIcon1 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) objs[11];
        this.tierIcon2 = imageView2;
        imageView2.setTag(null);
        ImageView imageView23 = (ImageView) objs[12];
        this.tierIcon3 = imageView23;
        imageView23.setTag(null);
        ImageView imageView3 = (ImageView) objs[13];
        this.tierIcon4 = imageView3;
        imageView3.setTag(null);
        ImageView imageView4 = (ImageView) objs[14];
        this.tierIcon5 = imageView4;
        imageView4.setTag(null);
        ImageView imageView5 = (ImageView) objs[15];
        this.giftBoxIcon = imageView5;
        imageView5.setTag(null);
        ImageView imageView6 = (ImageView) objs[7];
        this.tierIcon6 = imageView6;
        imageView6.setTag(null);
        ImageView imageView7 = (ImageView) objs[8];
        this.tierIcon7 = imageView7;
        imageView7.setTag(null);
        ImageView imageView8 = (ImageView) objs[9];
        this.tierIcon8 = imageView8;
        imageView8.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstValueText.setTag(null);
        this.fourthValueText.setTag(null);
        // Storing the binding under R.id.dataBinding lets data binding find it from the root view.
        view.setTag(com.fennotor.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 falls in every mask that executeBindings tests. The first pass therefore
            // writes every view from the current values, even if no setter has run.
            this.dirtyFlags = 8;
        }
        synchronized (this) {
            this.dirtyFlags2 = 0;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is the same state as after construction, so the next executeBindings rewrites
            // all views from the current item and flags.
            this.dirtyFlags = 8;
            this.dirtyFlags2 = 0;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so only the typed setters below change the bound values.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0 || this.dirtyFlags2 != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setFirstFlag(Boolean firstFlag) {
        this.firstFlag = firstFlag;
        synchronized (this) {
            // Bit 2 is covered only by mask 0xa, so a first-flag change rewrites the divider and
            // nothing else.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setSecondFlag(Boolean secondFlag) {
        this.secondFlag = secondFlag;
        synchronized (this) {
            // Bit 1 is covered by mask 0xd but not 0xc. A second-flag change therefore recomputes
            // the unlocked state and reapplies the lock-dependent tints and gift drawable, but
            // leaves text, images and visibility alone.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(NftThemeOwl nftThemeOwl) {
        this.item = nftThemeOwl;
        synchronized (this) {
            // Bit 4 is covered by masks 0xc and 0xd, so a new item rewrites every item-derived
            // view and all the tints.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and cleared under the lock. A setter that runs during the rest of
        // this method sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
            this.dirtyFlags2 = 0;
        }
        Boolean secondFlagValue = this.secondFlag;
        Boolean firstFlagValue = this.firstFlag;
        NftThemeOwl nftThemeOwl = this.item;
        // Mask 0xa covers the first flag plus full invalidation.
        long firstFlagBits = dirty & 0xaL;
        int dividerVisibility;
        if (firstFlagBits != 0L) {
            boolean firstFlagSet = ViewDataBinding.safeUnbox(firstFlagValue);
            if (firstFlagBits != 0L) {
                dirty |= firstFlagSet ? 140737488355328L : 70368744177664L;
            }
            // View.INVISIBLE (4) hides the divider but keeps its space. A null first flag unboxes
            // to false and leaves the divider VISIBLE (0).
            if (firstFlagSet) {
                dividerVisibility = 4;
            } else {
                dividerVisibility = 0;
            }
        } else {
            dividerVisibility = 0;
        }
        // Local copies of single bits 12, 9, 53, 33 and 19. The tint section uses them as the
        // 'true' choice when it recomputes the feature bits.
        long bit12 = 4096L;
        long bit9 = 512L;
        long bit53 = 9007199254740992L;
        long bit33 = 8589934592L;
        long bit19 = 524288L;
        boolean adBlocking;
        boolean tier4Feature;
        boolean scamProtection;
        int tierIcon2Tint;
        String supplyInfo;
        boolean isOwned;
        boolean tier2Feature;
        int tierIcon4Visibility;
        int tierIcon5Visibility;
        int tierIcon1Visibility;
        String thumbnailImage;
        int tierIcon2Visibility;
        int tierIcon3Visibility;
        String name;
        int tierIcon7Visibility;
        boolean vpn;
        int giftBoxVisibility;
        int titleVisibility;
        int tierIcon8Visibility;
        NftThemeOwlFeatures features;
        boolean applicationLock;
        // Mask 0xd covers the second flag, the item or full invalidation. Item fields are loaded
        // only under 0xc. A change to the second flag alone takes the else branch, whose defaults
        // never reach the views because those writes need 0xc.
        if ((dirty & 0xdL) != 0L) {
            long itemBits = dirty & 0xcL;
            if (itemBits != 0L) {
                int variations;
                int supply;
                boolean available;
                int supplyCount;
                // A null item yields null features, zero supply and zero variations, and counts as
                // not available. Every feature icon and the title become GONE, and the supply line
                // shows a count of zero.
                if (nftThemeOwl != null) {
                    thumbnailImage = nftThemeOwl.thumbnailImage;
                    variations = nftThemeOwl.numberOfVariations;
                    supply = nftThemeOwl.totalSupply;
                    features = nftThemeOwl.features;
                    available = nftThemeOwl.isAvailable;
                    name = nftThemeOwl.name;
                    supplyCount = supply;
                } else {
                    features = null;
                    thumbnailImage = null;
                    available = false;
                    variations = 0;
                    supply = 0;
                    supplyCount = 0;
                    name = null;
                }
                if (itemBits != 0L) {
                    dirty |= available ? 36028797018963968L : 18014398509481984L;
                }
                int hasSupply;
                // tierIcon5 is shown only when totalSupply is positive. Zero or a negative value
                // hides it (GONE).
                if (supply > 0) {
                    hasSupply = 1;
                } else {
                    hasSupply = 0;
                }
                // The title is VISIBLE (0) only for an available item. Otherwise it is GONE (8),
                // which also frees its space.
                titleVisibility = available ? 0 : 8;
                // Groups digits in threes with the default locale's separator; for example,
                // 1234567 becomes 1,234,567 in an English locale. The Kotlin intrinsic throws if
                // the result is null.
                String formattedSupply = new DecimalFormat("#,###,###").format(Integer.valueOf(supplyCount));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedSupply, "formatter.format(number)");
                if ((dirty & 0xcL) != 0L) {
                    dirty |= hasSupply != 0 ? 2048L : 1024L;
                }
                NftThemeOwlGift gift;
                // Features can be null even when the item is not. Then every feature flag is false
                // and gift is null, which hides all feature icons and the gift box.
                if (features != null) {
                    gift = features.gift;
                    vpn = features.vpn;
                    scamProtection = features.scamProtection;
                    applicationLock = features.applicationLock;
                    adBlocking = features.adBlocking;
                    tier4Feature = features.manageNftDomains;
                    tier2Feature = features.defaultSearchSettings;
                } else {
                    applicationLock = false;
                    tier2Feature = false;
                    vpn = false;
                    gift = null;
                    scamProtection = false;
                    adBlocking = false;
                    tier4Feature = false;
                }
                // The lock-path bits tested here, such as 0x8000000000000, are only added by the
                // unlocked block further down. During this block only the 0xc-guarded ORs take
                // effect, and the tint section repeats the same choices once those bits exist.
                if ((dirty & 0x8000000000000L) != 0L) {
                    dirty |= vpn ? 524288L : 262144L;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= vpn ? 8589934592L : 4294967296L;
                }
                if ((dirty & 0x4000000000000L) != 0L) {
                    dirty |= vpn ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirty & 0x800000L) != 0L) {
                    dirty |= scamProtection ? 512L : 256L;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= scamProtection ? 8192L : 4096L;
                }
                if ((dirty & 0x400000L) != 0L) {
                    dirty |= scamProtection ? 562949953421312L : 281474976710656L;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= applicationLock ? 549755813888L : 274877906944L;
                }
                if ((dirty & 0x20000000000L) != 0L) {
                    dirty |= applicationLock ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirty & 0x10000000000L) != 0L) {
                    dirty |= applicationLock ? 2305843009213693952L : 1152921504606846976L;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= adBlocking ? 34359738368L : 17179869184L;
                }
                if ((dirty & 0x8000L) != 0L) {
                    dirty |= adBlocking ? 8796093022208L : 4398046511104L;
                }
                if ((dirty & 0x4000L) != 0L) {
                    dirty |= adBlocking ? 35184372088832L : 17592186044416L;
                }
                if ((dirty & 0x80000000L) != 0L) {
                    dirty |= tier4Feature ? 128L : 64L;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= tier4Feature ? 131072L : 65536L;
                }
                if ((dirty & 0x40000000L) != 0L) {
                    dirty |= tier4Feature ? 134217728L : 67108864L;
                }
                if ((dirty & 0x800000000000000L) != 0L) {
                    dirty |= tier2Feature ? 2097152L : 1048576L;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= tier2Feature ? Long.MIN_VALUE : 4611686018427387904L;
                }
                tierIcon5Visibility = hasSupply != 0 ? 0 : 8;
                // Fills nft_supply_info with the variation count and the grouped supply string,
                // for example 3 and "12,500".
                Resources resources = this.fourthValueText.getResources();
                Object[] formatArgs = new Object[2];
                Integer variationCount = variations;
                tierIcon2Tint = 0;
                formatArgs[0] = variationCount;
                formatArgs[1] = formattedSupply;
                supplyInfo = resources.getString(com.fennotor.R.string.nft_supply_info, formatArgs);
                int hasGift;
                if (gift != null) {
                    hasGift = 1;
                } else {
                    hasGift = 0;
                }
                // Each feature flag controls one icon: vpn tierIcon8, scamProtection tierIcon1,
                // applicationLock tierIcon7, adBlocking tierIcon3, manageNftDomains tierIcon4,
                // defaultSearchSettings tierIcon2. True gives VISIBLE (0) and false gives GONE
                // (8).
                tierIcon8Visibility = vpn ? 0 : 8;
                tierIcon1Visibility = scamProtection ? 0 : 8;
                tierIcon7Visibility = applicationLock ? 0 : 8;
                tierIcon3Visibility = adBlocking ? 0 : 8;
                tierIcon4Visibility = tier4Feature ? 0 : 8;
                tierIcon2Visibility = tier2Feature ? 0 : 8;
                if ((dirty & 0xcL) != 0L) {
                    dirty |= hasGift != 0 ? 33554432L : 16777216L;
                }
                // The gift box shows only when features carries a non-null gift.
                giftBoxVisibility = hasGift != 0 ? 0 : 8;
            } else {
                // Only the second flag changed, so these are placeholders. The 0xc-gated writes
                // below ignore them, and the tint section reloads the feature flags from the item
                // when it needs them.
                tierIcon2Tint = 0;
                applicationLock = false;
                tierIcon8Visibility = 0;
                tierIcon1Visibility = 0;
                tierIcon5Visibility = 0;
                titleVisibility = 0;
                tier2Feature = false;
                vpn = false;
                giftBoxVisibility = 0;
                tierIcon7Visibility = 0;
                scamProtection = false;
                adBlocking = false;
                tier4Feature = false;
                tierIcon3Visibility = 0;
                tierIcon4Visibility = 0;
                tierIcon2Visibility = 0;
                supplyInfo = null;
                thumbnailImage = null;
                name = null;
                features = null;
            }
            // Ownership is read under 0xd rather than 0xc. The unlocked state below needs it even
            // when only the second flag changed.
            if (nftThemeOwl != null) {
                isOwned = nftThemeOwl.isOwned;
            } else {
                isOwned = false;
            }
            // Bit 31 (owned) or bit 30 (not owned) chooses which tierIcon4 tint is resolved below.
            if ((dirty & 0xcL) != 0L) {
                if (isOwned) {
                    dirty |= 0x80000000L;
                } else {
                    dirty |= 0x40000000L;
                }
            }
            // Bit 36, set when the item is not owned, is what lets the second flag decide the
            // unlocked state. Bit 37 marks an owned item.
            if ((dirty & 0xdL) != 0L) {
                dirty |= isOwned ? 137438953472L : 68719476736L;
            }
        } else {
            // Only the first flag changed, or nothing did. None of these values is written,
            // because every write below except the divider needs 0xc or 0xd.
            tierIcon2Tint = 0;
            isOwned = false;
            tierIcon4Visibility = 0;
            tierIcon3Visibility = 0;
            tierIcon2Visibility = 0;
            tierIcon8Visibility = 0;
            tierIcon1Visibility = 0;
            tierIcon5Visibility = 0;
            titleVisibility = 0;
            giftBoxVisibility = 0;
            tierIcon7Visibility = 0;
            applicationLock = false;
            tier2Feature = false;
            vpn = false;
            scamProtection = false;
            adBlocking = false;
            tier4Feature = false;
            thumbnailImage = null;
            features = null;
            supplyInfo = null;
            name = null;
        }
        int tierIcon4Tint;
        // tierIcon4's tint depends on ownership alone. Owned gives br_2 when manageNftDomains is
        // on, else gray_lite. Not owned gives gray_darker when it is on, else gray_lite. The
        // second flag never affects it.
        if ((dirty & 0x80000000L) != 0L) {
            ImageView target;
            int color;
            if (tier4Feature) {
                target = this.tierIcon4;
                color = com.fennotor.R.color.br_2;
            } else {
                target = this.tierIcon4;
                color = com.fennotor.R.color.gray_lite;
            }
            tierIcon4Tint = ViewDataBinding.getColorFromResource(target, color);
        } else {
            tierIcon4Tint = 0;
        }
        // For an item that is not owned, unlocked is the unboxed second flag, with null counting
        // as false. Owned items are forced unlocked just below, so unlocked = isOwned ||
        // secondFlag. For example, not owned with secondFlag true is unlocked, and not owned with
        // secondFlag null is locked.
        boolean unlocked = (dirty & 0x1000000000L) != 0L ? ViewDataBinding.safeUnbox(secondFlagValue) : false;
        int tierIcon4LockedTint = (dirty & 0x40000000L) != 0L
                ? ViewDataBinding.getColorFromResource(this.tierIcon4, tier4Feature ? com.fennotor.R.color.gray_darker : com.fennotor.R.color.gray_lite) : 0;
        // With no item change the tint stays 0. That does no harm, because tierIcon4's tint is
        // written only under 0xc.
        if ((dirty & 0xcL) != 0L) {
            if (!isOwned) {
                tierIcon4Tint = tierIcon4LockedTint;
            }
        } else {
            tierIcon4Tint = 0;
        }
        long bindBits = dirty & 0xdL;
        Drawable giftBoxDrawable;
        int tierIcon6Tint;
        int tierIcon5Tint;
        if (bindBits != 0L) {
            if (isOwned) {
                unlocked = true;
            }
            if (bindBits != 0L) {
                if (unlocked) {
                    // These bits tell the tint section whether to resolve the unlocked or the
                    // locked color for tierIcon3, tierIcon1, tierIcon7, tierIcon8 and tierIcon2.
                    // The locked branch sets the lower bit of each pair.
                    dirty = dirty | 0x20L | 0x8000L | 0x800000L | 0x20000000L | 0x20000000000L | 0x8000000000000L
                            | 0x800000000000000L;
                } else {
                    dirty = dirty | 0x10L | 0x4000L | 0x400000L | 0x10000000L | 0x10000000000L | 0x4000000000000L
                            | 0x400000000000000L;
                }
            }
            // tierIcon5 and tierIcon6 ignore the features. They take br_2 when unlocked and
            // gray_darker when locked.
            if (unlocked) {
                tierIcon5Tint = ViewDataBinding.getColorFromResource(this.tierIcon5, com.fennotor.R.color.br_2);
            } else {
                tierIcon5Tint = ViewDataBinding.getColorFromResource(this.tierIcon5, com.fennotor.R.color.gray_darker);
            }
            if (unlocked) {
                tierIcon6Tint = ViewDataBinding.getColorFromResource(this.tierIcon6, com.fennotor.R.color.br_2);
            } else {
                tierIcon6Tint = ViewDataBinding.getColorFromResource(this.tierIcon6, com.fennotor.R.color.gray_darker);
            }
            // The gift box switches between its unlocked and locked drawables on the same state.
            if (unlocked) {
                giftBoxDrawable = AppCompatResources.getDrawable(this.giftBoxIcon.getContext(), com.fennotor.R.drawable.ic_gift_box_unlocked);
            } else {
                giftBoxDrawable = AppCompatResources.getDrawable(this.giftBoxIcon.getContext(), com.fennotor.R.drawable.ic_gift_box_locked);
            }
        } else {
            tierIcon5Tint = 0;
            tierIcon6Tint = 0;
            unlocked = false;
            giftBoxDrawable = null;
        }
        int tierIcon8LockedTint;
        int tierIcon8Tint;
        int tierIcon1LockedTint;
        int tierIcon7UnlockedTint;
        int tierIcon7Tint;
        int tierIcon3LockedTint;
        int tierIcon3Tint;
        int tierIcon2LockedTint;
        int tierIcon2UnlockedTint;
        int tierIcon1Tint;
        // Mask 0xc0c030000c0c000 joins the lock-path bit pairs 14-15, 22-23, 40-41, 50-51 and
        // 58-59 set above. The features are reloaded from the item because a pass triggered only
        // by the second flag left them at their false defaults.
        if ((dirty & 0xc0c030000c0c000L) != 0L) {
            if (nftThemeOwl != null) {
                features = nftThemeOwl.features;
            }
            if ((dirty & 0xc000000000000L) != 0L) {
                if (features != null) {
                    vpn = features.vpn;
                }
                if ((dirty & 0x8000000000000L) != 0L) {
                    // The negated tests choose the same bits as the item block: bit 19, bit 33 and
                    // bit 53 when vpn is true.
                    dirty |= !vpn ? 262144L : bit19;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= !vpn ? 4294967296L : bit33;
                }
                if ((dirty & 0x4000000000000L) != 0L) {
                    dirty |= !vpn ? 4503599627370496L : bit53;
                }
                // For each feature, the unlocked tint is br_2 when the feature is on and gray_lite
                // when it is off. The locked tint is gray_darker when on and gray_lite when off.
                // Only the tint whose path bit is set gets resolved; the other stays 0.
                if ((dirty & 0x8000000000000L) != 0L) {
                    if (vpn) {
                        tierIcon8Tint = ViewDataBinding.getColorFromResource(this.tierIcon8, com.fennotor.R.color.br_2);
                    } else {
                        tierIcon8Tint = ViewDataBinding.getColorFromResource(this.tierIcon8, com.fennotor.R.color.gray_lite);
                    }
                } else {
                    tierIcon8Tint = 0;
                }
                if ((dirty & 0x4000000000000L) != 0L) {
                    tierIcon8LockedTint = ViewDataBinding.getColorFromResource(this.tierIcon8, vpn ? com.fennotor.R.color.gray_darker : com.fennotor.R.color.gray_lite);
                } else {
                    tierIcon8LockedTint = 0;
                }
            } else {
                tierIcon8LockedTint = 0;
                tierIcon8Tint = 0;
            }
            if ((dirty & 0xc00000L) != 0L) {
                if (features != null) {
                    scamProtection = features.scamProtection;
                }
                if ((dirty & 0x800000L) != 0L) {
                    dirty |= !scamProtection ? 256L : bit9;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= scamProtection ? 8192L : bit12;
                }
                if ((dirty & 0x400000L) != 0L) {
                    dirty |= scamProtection ? 562949953421312L : 281474976710656L;
                }
                if ((dirty & 0x800000L) != 0L) {
                    ImageView target;
                    int color;
                    if (scamProtection) {
                        target = this.tierIcon1;
                        color = com.fennotor.R.color.br_2;
                    } else {
                        target = this.tierIcon1;
                        color = com.fennotor.R.color.gray_lite;
                    }
                    tierIcon1Tint = ViewDataBinding.getColorFromResource(target, color);
                } else {
                    tierIcon1Tint = 0;
                }
                if ((dirty & 0x400000L) != 0L) {
                    if (scamProtection) {
                        tierIcon1LockedTint = ViewDataBinding.getColorFromResource(this.tierIcon1, com.fennotor.R.color.gray_darker);
                    } else {
                        tierIcon1LockedTint = ViewDataBinding.getColorFromResource(this.tierIcon1, com.fennotor.R.color.gray_lite);
                    }
                } else {
                    tierIcon1LockedTint = 0;
                }
            } else {
                tierIcon1Tint = 0;
                tierIcon1LockedTint = 0;
            }
            if ((dirty & 0x30000000000L) != 0L) {
                if (features != null) {
                    applicationLock = features.applicationLock;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= applicationLock ? 549755813888L : 274877906944L;
                }
                if ((dirty & 0x20000000000L) != 0L) {
                    dirty |= applicationLock ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirty & 0x10000000000L) != 0L) {
                    dirty |= applicationLock ? 2305843009213693952L : 1152921504606846976L;
                }
                // For tierIcon7 the roles are reversed: tierIcon7UnlockedTint holds the unlocked
                // color and tierIcon7Tint the locked one. The merge below copies the unlocked
                // value over when the row is unlocked.
                if ((dirty & 0x20000000000L) != 0L) {
                    ImageView target;
                    int color;
                    if (applicationLock) {
                        target = this.tierIcon7;
                        color = com.fennotor.R.color.br_2;
                    } else {
                        target = this.tierIcon7;
                        color = com.fennotor.R.color.gray_lite;
                    }
                    tierIcon7UnlockedTint = ViewDataBinding.getColorFromResource(target, color);
                } else {
                    tierIcon7UnlockedTint = 0;
                }
                if ((dirty & 0x10000000000L) != 0L) {
                    ImageView target;
                    int color;
                    if (applicationLock) {
                        target = this.tierIcon7;
                        color = com.fennotor.R.color.gray_darker;
                    } else {
                        target = this.tierIcon7;
                        color = com.fennotor.R.color.gray_lite;
                    }
                    tierIcon7Tint = ViewDataBinding.getColorFromResource(target, color);
                } else {
                    tierIcon7Tint = 0;
                }
            } else {
                tierIcon7Tint = 0;
                tierIcon7UnlockedTint = 0;
            }
            if ((dirty & 0xc000L) != 0L) {
                if (features != null) {
                    adBlocking = features.adBlocking;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= adBlocking ? 34359738368L : 17179869184L;
                }
                if ((dirty & 0x8000L) != 0L) {
                    dirty |= adBlocking ? 8796093022208L : 4398046511104L;
                }
                if ((dirty & 0x4000L) != 0L) {
                    dirty |= adBlocking ? 35184372088832L : 17592186044416L;
                }
                if ((dirty & 0x8000L) != 0L) {
                    ImageView target;
                    int color;
                    if (adBlocking) {
                        target = this.tierIcon3;
                        color = com.fennotor.R.color.br_2;
                    } else {
                        target = this.tierIcon3;
                        color = com.fennotor.R.color.gray_lite;
                    }
                    tierIcon3Tint = ViewDataBinding.getColorFromResource(target, color);
                } else {
                    tierIcon3Tint = 0;
                }
                if ((dirty & 0x4000L) != 0L) {
                    ImageView target;
                    int color;
                    if (adBlocking) {
                        target = this.tierIcon3;
                        color = com.fennotor.R.color.gray_darker;
                    } else {
                        target = this.tierIcon3;
                        color = com.fennotor.R.color.gray_lite;
                    }
                    tierIcon3LockedTint = ViewDataBinding.getColorFromResource(target, color);
                } else {
                    tierIcon3LockedTint = 0;
                }
            } else {
                tierIcon3Tint = 0;
                tierIcon3LockedTint = 0;
            }
            if ((dirty & 0xc00000000000000L) != 0L) {
                if (features != null) {
                    tier2Feature = features.defaultSearchSettings;
                }
                if ((dirty & 0x800000000000000L) != 0L) {
                    dirty |= tier2Feature ? 2097152L : 1048576L;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= tier2Feature ? Long.MIN_VALUE : 4611686018427387904L;
                }
                // fallbackColor is gray_lite on every path, so a locked tierIcon2 without its
                // feature is gray_lite, like the other icons.
                long tier2LockedBits = dirty & 0x400000000000000L;
                int fallbackColor;
                if ((dirty & 0x800000000000000L) != 0L) {
                    if (tier2Feature) {
                        tierIcon2UnlockedTint = ViewDataBinding.getColorFromResource(this.tierIcon2, com.fennotor.R.color.br_2);
                        fallbackColor = com.fennotor.R.color.gray_lite;
                    } else {
                        ImageView target = this.tierIcon2;
                        fallbackColor = com.fennotor.R.color.gray_lite;
                        tierIcon2UnlockedTint = ViewDataBinding.getColorFromResource(target, com.fennotor.R.color.gray_lite);
                    }
                } else {
                    fallbackColor = com.fennotor.R.color.gray_lite;
                    tierIcon2UnlockedTint = 0;
                }
                if (tier2LockedBits != 0L) {
                    tierIcon2LockedTint = ViewDataBinding.getColorFromResource(this.tierIcon2, tier2Feature ? com.fennotor.R.color.gray_darker : fallbackColor);
                } else {
                    tierIcon2LockedTint = 0;
                }
            } else {
                tierIcon2UnlockedTint = 0;
                tierIcon2LockedTint = 0;
            }
        } else {
            tierIcon1Tint = 0;
            tierIcon2UnlockedTint = 0;
            tierIcon2LockedTint = 0;
            tierIcon7UnlockedTint = 0;
            tierIcon3LockedTint = 0;
            tierIcon3Tint = 0;
            tierIcon1LockedTint = 0;
            tierIcon8Tint = 0;
            tierIcon7Tint = 0;
            tierIcon8LockedTint = 0;
        }
        // Picks each icon's final tint from its two candidates. For example, adBlocking on gives
        // tierIcon3 gray_darker when locked and br_2 when unlocked, and adBlocking off gives
        // gray_lite either way.
        long tintBits = dirty & 0xdL;
        if (tintBits != 0L) {
            if (!unlocked) {
                tierIcon3Tint = tierIcon3LockedTint;
            }
            if (!unlocked) {
                tierIcon1Tint = tierIcon1LockedTint;
            }
            if (unlocked) {
                tierIcon7Tint = tierIcon7UnlockedTint;
            }
            if (!unlocked) {
                tierIcon8Tint = tierIcon8LockedTint;
            }
            tierIcon2Tint = unlocked ? tierIcon2UnlockedTint : tierIcon2LockedTint;
        } else {
            tierIcon1Tint = 0;
            tierIcon3Tint = 0;
            tierIcon8Tint = 0;
            tierIcon7Tint = 0;
        }
        // The item-derived writes all need the item or full-invalidation bit: thumbnail,
        // visibilities, title, description, name, supply line and tierIcon4's tint.
        if ((dirty & 0xcL) != 0L) {
            SettingsMapper.loadImage(this.thirdIcon, thumbnailImage);
            this.tierIcon1.setVisibility(tierIcon1Visibility);
            this.tierIcon2.setVisibility(tierIcon2Visibility);
            this.tierIcon3.setVisibility(tierIcon3Visibility);
            this.tierIcon4.setVisibility(tierIcon4Visibility);
            this.tierIcon5.setVisibility(tierIcon5Visibility);
            this.giftBoxIcon.setVisibility(giftBoxVisibility);
            this.tierIcon7.setVisibility(tierIcon7Visibility);
            this.tierIcon8.setVisibility(tierIcon8Visibility);
            this.titleText.setVisibility(titleVisibility);
            TextView descriptionView = this.subtitleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptionView, "tv");
            // A null item leaves the description as it is.
            if (nftThemeOwl != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nftThemeOwl, "nft");
                // A sold-out item shows its HTML description with LinkMovementMethod, so links in
                // it respond to taps.
                if (nftThemeOwl.isSoldOut) {
                    descriptionView.setText(Html.fromHtml(nftThemeOwl.soldOutDescriptionHtml));
                    descriptionView.setClickable(true);
                    descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // The description is filled in asynchronously, on the main thread that owns the
                    // view.
                    final NftThemeOwl theme = nftThemeOwl;
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ThemeDescriptionBindingCoroutineKt.bindThemeDescription(theme, descriptionView, continuation));
                }
            }
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids a needless relayout.
            TextViewBindingAdapter.setText(this.firstValueText, name);
            TextViewBindingAdapter.setText(this.fourthValueText, supplyInfo);
            // ImageView.setImageTintList exists only from API 21, so on older devices the icon
            // stays untinted.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.tierIcon4.setImageTintList(ColorStateList.valueOf(tierIcon4Tint));
            }
        }
        // The divider's visibility follows only the first flag.
        if ((dirty & 0xaL) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
        // The lock-dependent writes run on any 0xd change, including a change to the second flag
        // alone. tierIcon4 is not here because its tint is applied with the item writes.
        if (tintBits != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.tierIcon1.setImageTintList(ColorStateList.valueOf(tierIcon1Tint));
                this.tierIcon2.setImageTintList(ColorStateList.valueOf(tierIcon2Tint));
                this.tierIcon3.setImageTintList(ColorStateList.valueOf(tierIcon3Tint));
                this.tierIcon5.setImageTintList(ColorStateList.valueOf(tierIcon5Tint));
                this.tierIcon6.setImageTintList(ColorStateList.valueOf(tierIcon6Tint));
                this.tierIcon7.setImageTintList(ColorStateList.valueOf(tierIcon7Tint));
                this.tierIcon8.setImageTintList(ColorStateList.valueOf(tierIcon8Tint));
            }
            // The gift drawable is set on every API level, outside the version check.
            this.giftBoxIcon.setImageDrawable(giftBoxDrawable);
        }
    }
}
