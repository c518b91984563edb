/*
 * Binds the current user's referral code from the shared WelvirelManager.userLiveData into a text
 * view on the free-money referral screen. The constructor maps 16 views, hands seven of them to
 * LottieActionBinding and schedules a first pass. executeBindings registers the LiveData at local
 * id 0 and copies the user's referralCode into the text. Later changes to that LiveData arrive
 * through onFieldChange, which sets a dirty bit and returns true, so the library schedules another
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;

import app.model.WelvirelUser;
import app.pridenex.WelvirelManager;

public final class FreeMoneyReferralBinding extends LottieActionBinding {
    /**
     * Maps layout ids of views without binding tags to their slots in the bindings array, 2 to 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView mboundView2;

    static {
        sViewsWithIds.put(R.id.tvFreeMoneyUserNameInfo, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.llOccFreeMoneyTickerRoot, 4);
        sViewsWithIds.put(R.id.textView10, 5);
        sViewsWithIds.put(R.id.tvFreeMoneyShowAnim, 6);
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.clFreeMoneyReferralCodeRoot, 8);
        sViewsWithIds.put(R.id.textView13, 9);
        sViewsWithIds.put(R.id.ibTorsaRixShareCode, 10);
        sViewsWithIds.put(R.id.tvFreeMoneyReferralCount, 11);
        sViewsWithIds.put(R.id.llFreeMoneyMultipliersRoot, 12);
        sViewsWithIds.put(R.id.tvOccFreeMoneyInfo5, 13);
        sViewsWithIds.put(R.id.tvOccFreeMoneyInfo6, 14);
        sViewsWithIds.put(R.id.ltFreeMoneyAnim, 15);
    }

    public FreeMoneyReferralBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FreeMoneyReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 10, 4, 15, 11, 6, 13 and 14 in that order. Reordering them
        // changes which LottieActionBinding field holds which view.
        super(bindingComponent, root, (ImageButton) bindings[10], (LinearLayout) bindings[4],
                (LottieAnimationView) bindings[15], (TextView) bindings[11], (TextView) bindings[6],
                (TextView) bindings[13], (TextView) bindings[14]);
        ImageButton imageButton = (ImageButton) bindings[10];
        LinearLayout linearLayout = (LinearLayout) bindings[8];
        ImageView imageView = (ImageView) bindings[3];
        LinearLayout linearLayout2 = (LinearLayout) bindings[12];
        LinearLayout linearLayout3 = (LinearLayout) bindings[4];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[15];
        TextView textView = (TextView) bindings[5];
        TextView textView2 = (TextView) bindings[7];
        TextView textView3 = (TextView) bindings[9];
        TextView textView4 = (TextView) bindings[11];
        TextView textView5 = (TextView) bindings[6];
        TextView textView6 = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is a tagged view that is not in sViewsWithIds, and it is the view that shows the
        // referral code.
        TextView textView9 = (TextView) bindings[1];
        this.mboundView2 = textView9;
        textView9.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the first pass, so executeBindings() binds the referral code even before the LiveData
            // reports a change. Bit 1 is set by onFieldChange().
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String referralCode = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 covers bit 1 (LiveData change) and bit 2 (first pass), so either one runs the
        // block.
        if ((dirtyFlags & 3L) != 0L) {
            WelvirelManager welvirelManager = WelvirelManager.INSTANCE;
            // The LiveData is a static field shared by every instance, so every bound screen shows
            // the same user.
            LiveData liveData = WelvirelManager.userLiveData;
            // The 0 here must match the localFieldId that onFieldChange() accepts.
            updateLiveDataRegistration(0, liveData);
            // With no LiveData, or no value in it, referralCode stays null and the text view is
            // cleared.
            WelvirelUser user = liveData != null ? (WelvirelUser) liveData.getValue() : null;
            if (user != null) {
                referralCode = user.referralCode;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, referralCode);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the only observed field. Any other slot or field id returns false, so no
        // rebind is scheduled.
        LiveData liveData = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Restores the first-pass bit, so the next pass registers the LiveData again and
            // rebinds the code.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // The layout declares no variables.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }
}
