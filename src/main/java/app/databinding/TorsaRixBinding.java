package app.databinding;

import android.content.res.Resources;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;
import com.fennotor.repository.firebasefunctions.response.FmReferralObject;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.UserAccount;
import app.response.FmReferralRewardsOverviewResponse;
import viewmodel.NftRewardsViewModel;

/**
 * Binds the NFT rewards layout to three LiveData fields of NftRewardsViewModel. Dirty bits: 1 is
 * wallet connected, 2 is the referral object, 4 is user data, 8 is the view model itself, and 16
 * is the initial bind. Every group mask includes 8 and 16, so either one rebinds everything.
 */
public final class TorsaRixBinding extends databinding.NftRewardsBindingBase {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags = -1;
    public final TextView tvCode1;
    public final LinearLayout llStep1;
    public final TextView tvCode2;
    public final LinearLayout llStep2;
    public final TextView tvCode3;
    public final ConstraintLayout clRoot;
    public final TextView tvReferralCode;
    public final TextView tvBottomInfo;
    public final LinearLayout llBottomInfo;
    public final ProgressBar progressBar;
    public final LinearLayout llWalletStep;

    static {
        // Views with no binding expression get slots 17 through 40. Each index must match the cast
        // applied to bindings[index] in the private constructor, for example 28 as MaterialButton
        // and 27 as EditText.
        viewIdToIndex = new SparseIntArray();
        SparseIntArray indexMap = viewIdToIndex;
        indexMap.put(R.id.clTorsaRixPageRoot, 17);
        indexMap.put(R.id.scrollView2, 18);
        indexMap.put(R.id.tvTorsaRixTopInfo1, 19);
        indexMap.put(R.id.materialCardView, 20);
        indexMap.put(R.id.clReferralCodeRoot, 21);
        indexMap.put(R.id.ivNftCopy, 22);
        indexMap.put(R.id.ibTorsaRixShareCode, 23);
        indexMap.put(R.id.llNFTRewardTimeline, 24);
        indexMap.put(R.id.materialCardView2, 25);
        indexMap.put(R.id.tilTorsaRixReferralCodeInput, 26);
        indexMap.put(R.id.etTorsaRixReferralCodeInput, 27);
        indexMap.put(R.id.btnTorsaRixConnectWalletBottom, 28);
        indexMap.put(R.id.clTorsaRixPageShimmerRoot, 29);
        indexMap.put(R.id.scrollView2Shimmer, 30);
        indexMap.put(R.id.tvTorsaRixReferralTitleShimmer, 31);
        indexMap.put(R.id.clReferralCodeRootShimmer, 32);
        indexMap.put(R.id.tvTorsaRixReferralCodeShimmer, 33);
        indexMap.put(R.id.ivNftCopyShimmer, 34);
        indexMap.put(R.id.dsadoklasdald, 35);
        indexMap.put(R.id.llNFTRewardTimelineShimmer, 36);
        indexMap.put(R.id.materialCardView2Shimmer, 37);
        indexMap.put(R.id.etTorsaRixReferralCodeInputShimmer, 38);
        indexMap.put(R.id.ibTorsaRixSubmitCodeShimmer, 39);
        indexMap.put(R.id.ibTorsaRixPresentShimmer, 40);
    }

    public TorsaRixBinding(DataBindingComponent bindingComponent, View root) {
        // 41 slots cover every index used here, 0 through 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, viewIdToIndex));
    }

    private TorsaRixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[28],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[29],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],
                (EditText) bindings[27],
                (ImageView) bindings[16],
                (ImageButton) bindings[23],
                (ImageButton) bindings[7],
                (LinearLayout) bindings[24],
                (LottieAnimationView) bindings[15],
                (TextInputLayout) bindings[26],
                (TextView) bindings[1]);
        // Each bound view's tag is cleared after lookup. The root instead stores this binding
        // under R.id.dataBinding.
        submitButton.setTag(null);
        closeButton.setTag(null);
        pillIcon.setTag(null);
        loadingAnimation.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        tvCode1 = (TextView) bindings[10];
        tvCode1.setTag(null);
        llStep1 = (LinearLayout) bindings[11];
        llStep1.setTag(null);
        tvCode2 = (TextView) bindings[12];
        tvCode2.setTag(null);
        llStep2 = (LinearLayout) bindings[13];
        llStep2.setTag(null);
        tvCode3 = (TextView) bindings[14];
        tvCode3.setTag(null);
        clRoot = (ConstraintLayout) bindings[2];
        clRoot.setTag(null);
        tvReferralCode = (TextView) bindings[3];
        tvReferralCode.setTag(null);
        tvBottomInfo = (TextView) bindings[5];
        tvBottomInfo.setTag(null);
        llBottomInfo = (LinearLayout) bindings[6];
        llBottomInfo.setTag(null);
        progressBar = (ProgressBar) bindings[8];
        progressBar.setTag(null);
        llWalletStep = (LinearLayout) bindings[9];
        llWalletStep.setTag(null);
        referralInfoText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starting from -1, only bit 16 is left set, so the first pass takes every branch in executeBindings()
        // with no LiveData yet changed.
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including the initial 16, counts as needing a rebind.
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // These ids are the same ones passed to updateLiveDataRegistration in executeBindings(): 0 is wallet
        // connected, 1 is the referral object, 2 is user data.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsWalletConnected((LiveData<Boolean>) variable, fieldId);
            case 1:
                return onChangeViewModelReferralShipObject((LiveData<FmReferralRewardsOverviewResponse>) variable, fieldId);
            case 2:
                return onChangeViewModelUserData((LiveData<UserAccount>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsWalletConnected(LiveData<Boolean> niftyRewardsViewModelIsWalletConnected, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id is ignored and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelReferralShipObject(LiveData<FmReferralRewardsOverviewResponse> niftyRewardsViewModelReferralShipObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelUserData(LiveData<UserAccount> niftyRewardsViewModelUserData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setViewModel(NftRewardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 appears in all three group masks (25, 26, 28), so a new view model re-reads
            // and re-registers every LiveData.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and is picked up by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> niftyRewardsViewModelIsWalletConnected = null;
        boolean niftyRewardsViewModelIsWalletConnectedBoolean = false;
        LiveData<UserAccount> niftyRewardsViewModelUserData = null;
        LiveData<FmReferralRewardsOverviewResponse> niftyRewardsViewModelReferralShipObject = null;
        NftRewardsViewModel viewModel = this.mViewModel;
        int progressBarVisibility = 0;
        int ivNftRewardBottomSheetPillVisibility = 0;
        FmReferralObject referralShipObject = null;
        String referralShipObjectCode = null;
        boolean referralShipObjectIsNull = false;
        int llWalletStepVisibility = 0;
        int llStep1Visibility = 0;
        int llStep2Visibility = 0;
        String tvBottomInfoAndroidStringTorsaRixBottomInfo1CongratsAndroidStringTorsaRixBottomInfo1 = null;
        int lavNFTRewardVisibility = 0;
        UserAccount userData = null;
        boolean userDataNotnull = false;
        int btnTorsaRixSubmitCodeVisibility = 0;
        int clRootVisibility = 0;
        CharSequence tvTorsaRixReferralInfoText = null;
        // 31 = 16+8+4+2+1. Any pending bit enters the evaluation block.
        if ((dirtyFlags & 31) != 0) {
            // 25 = 16+8+1: wallet state, a new view model, or the initial bind.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    niftyRewardsViewModelIsWalletConnected = viewModel.isWalletConnected;
                }
                // Registration runs even when the LiveData is null, so the slot follows the
                // current view model.
                updateLiveDataRegistration(0, niftyRewardsViewModelIsWalletConnected);

                // A null LiveData or a null value unboxes to false, so the wallet counts as not
                // connected.
                niftyRewardsViewModelIsWalletConnectedBoolean = ViewDataBinding.safeUnbox(niftyRewardsViewModelIsWalletConnected != null ? niftyRewardsViewModelIsWalletConnected.getValue() : null);
                if ((dirtyFlags & 25) != 0) {
                    if (niftyRewardsViewModelIsWalletConnectedBoolean) {
                        // The high bits are set only on the local copy and are discarded when this
                        // method returns.
                        dirtyFlags |= 1073741824;
                    } else {
                        dirtyFlags |= 536870912;
                    }
                }
                if ((dirtyFlags & 25) != 0) {
                    if (!niftyRewardsViewModelIsWalletConnectedBoolean) {
                        dirtyFlags |= 67108864;
                    } else {
                        dirtyFlags |= 33554432;
                    }
                }

                // The progress bar and the pill always take opposite visibilities.
                progressBarVisibility = niftyRewardsViewModelIsWalletConnectedBoolean ? View.VISIBLE : View.GONE;
                ivNftRewardBottomSheetPillVisibility = !niftyRewardsViewModelIsWalletConnectedBoolean ? View.VISIBLE : View.GONE;
            }
            // 26 = 16+8+2: referral changes, a new view model, or the initial bind.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    niftyRewardsViewModelReferralShipObject = viewModel.statusLiveData;
                }
                updateLiveDataRegistration(1, niftyRewardsViewModelReferralShipObject);
                FmReferralRewardsOverviewResponse referralRewardsOverviewResponse = niftyRewardsViewModelReferralShipObject != null ? niftyRewardsViewModelReferralShipObject.getValue() : null;
                if (referralRewardsOverviewResponse != null)
                    referralShipObject = referralRewardsOverviewResponse.getAppliedGiveawayReferral();
                if (referralShipObject != null) {
                    referralShipObjectCode = referralShipObject.getCode();
                }
                boolean referralShipObjectIsPendingWalletConnection = false;
                boolean referralShipObjectIsPendingApproval = false;
                boolean referralShipObjectIsApproved = false;
                if (referralShipObject != null) {
                    referralShipObjectIsPendingWalletConnection = referralShipObject.isPendingWalletConnection();
                    referralShipObjectIsPendingApproval = referralShipObject.isPendingApproval();
                    referralShipObjectIsApproved = referralShipObject.isApproved();
                }
                if ((dirtyFlags & 26) != 0) {
                    if (referralShipObjectIsPendingWalletConnection) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if ((dirtyFlags & 26) != 0) {
                    if (referralShipObjectIsPendingApproval) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if ((dirtyFlags & 26) != 0) {
                    if (referralShipObjectIsApproved) {
                        dirtyFlags |= 256;
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 128;
                        dirtyFlags |= 524288;
                    }
                }

                // Bit 134217728 is set only when a referral object exists. The isRejected read
                // below is gated on that bit.
                referralShipObjectIsNull = referralShipObject == null;
                if ((dirtyFlags & 26) != 0) {
                    if (referralShipObjectIsNull) {
                        dirtyFlags |= 4194304;
                        dirtyFlags |= 268435456;
                    } else {
                        dirtyFlags |= 2097152;
                        dirtyFlags |= 134217728;
                    }
                }

                llWalletStepVisibility = referralShipObjectIsPendingWalletConnection ? View.VISIBLE : View.GONE;
                llStep1Visibility = referralShipObjectIsPendingApproval ? View.VISIBLE : View.GONE;
                llStep2Visibility = referralShipObjectIsApproved ? View.VISIBLE : View.GONE;
                // An approved referral switches the bottom text to the congratulations string. Any
                // other state, or no referral, uses the plain string.
                tvBottomInfoAndroidStringTorsaRixBottomInfo1CongratsAndroidStringTorsaRixBottomInfo1 = tvBottomInfo.getResources().getString(referralShipObjectIsApproved ? R.string.nft_rewards_bottom_info1_congrats : R.string.nft_rewards_bottom_info1);
                // The animation is shown whenever any referral object exists, whatever its state.
                lavNFTRewardVisibility = referralShipObjectIsNull ? View.GONE : View.VISIBLE;
            }
            // 28 = 16+8+4: user data changes, a new view model, or the initial bind.
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    niftyRewardsViewModelUserData = viewModel.accountLiveData;
                }
                updateLiveDataRegistration(2, niftyRewardsViewModelUserData);
                userData = niftyRewardsViewModelUserData != null ? niftyRewardsViewModelUserData.getValue() : null;
                boolean userDataIsNull = userData == null;
                userDataNotnull = userData != null;
                if ((dirtyFlags & 28) != 0) {
                    if (userDataIsNull) {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 512;
                        dirtyFlags |= 8192;
                    }
                }
                if ((dirtyFlags & 28) != 0) {
                    if (userDataNotnull) {
                        // Bit 262144 is set only for non-null user data, which gates the
                        // referralCode read below.
                        dirtyFlags |= 262144;
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 131072;
                        dirtyFlags |= 8388608;
                    }
                }
                // With no user data, the submit button shows and the referral code block hides.
                // With user data, the reverse applies.
                btnTorsaRixSubmitCodeVisibility = userDataIsNull ? View.VISIBLE : View.GONE;
                clRootVisibility = userDataIsNull ? View.GONE : View.VISIBLE;
                Resources tvTorsaRixReferralInfoResources = referralInfoText.getResources();
                // A known user sees the referral code caption. Otherwise the no-wallet info is
                // shown as HTML-formatted text.
                tvTorsaRixReferralInfoText = userDataNotnull ? tvTorsaRixReferralInfoResources.getString(R.string.your_unique_referral_code)
                        : Html.fromHtml(String.format(tvTorsaRixReferralInfoResources.getString(R.string.no_wallet_connected_info)), -1);
            }
        }
        String userDataReferralCode = null;
        if ((dirtyFlags & 262144) != 0) {
            if (userData != null) {
                userDataReferralCode = userData.referralCode;
            }
        }
        boolean referralShipObjectIsRejected = false;
        if ((dirtyFlags & 134217728) != 0) {
            if (referralShipObject != null) {
                referralShipObjectIsRejected = referralShipObject.isRejected();
            }
        }
        // The referral code text is pushed only when the user group was evaluated and user data
        // exists. Otherwise the view gets null.
        String tvReferralCodeText = (dirtyFlags & 28) != 0 && userDataNotnull ? userDataReferralCode : null;

        // a missing referral is handled like a rejected one
        int rejectedVisibility = 0;
        if ((dirtyFlags & 26) != 0) {
            if (referralShipObjectIsNull) {
                referralShipObjectIsRejected = true;
            }
            if ((dirtyFlags & 26) != 0) {
                // With no referral object, rejected is forced to true, so the close icon and
                // bottom info both show.
                if (referralShipObjectIsRejected) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            // One value drives both closeButton and llBottomInfo.
            rejectedVisibility = referralShipObjectIsRejected ? View.VISIBLE : View.GONE;
        }

        // View writes mirror the evaluation masks. Only groups whose inputs changed touch their
        // views.
        if ((dirtyFlags & 28) != 0) {
            submitButton.setVisibility(btnTorsaRixSubmitCodeVisibility);
            clRoot.setVisibility(clRootVisibility);
            TextViewBindingAdapter.setText(tvReferralCode, tvReferralCodeText);
            TextViewBindingAdapter.setText(referralInfoText, tvTorsaRixReferralInfoText);
        }
        if ((dirtyFlags & 26) != 0) {
            closeButton.setVisibility(rejectedVisibility);
            LottieAnimationView lottieView = loadingAnimation;
            // pick the animation for the referral state
            if (referralShipObject != null) {
                // The checks run as approved, then pending approval, then pending wallet
                // connection. If more than one is true, the first wins.
                if (referralShipObject.isApproved()) {
                    lottieView.setAnimation(R.raw.tick);
                } else {
                    if (referralShipObject.isPendingApproval()) {
                        lottieView.setAnimation(R.raw.processing);
                    } else {
                        if (referralShipObject.isPendingWalletConnection()) {
                            lottieView.setAnimation(R.raw.present_with_circle);
                        } else {
                            referralShipObject.isRejected();
                            lottieView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                lottieView.setVisibility(View.GONE);
            }
            // This runs after the animation choice, so the final visibility depends only on
            // whether a referral object exists.
            loadingAnimation.setVisibility(lavNFTRewardVisibility);
            // The same referral code fills all three step labels. Only the step whose state
            // matches is visible.
            TextViewBindingAdapter.setText(tvCode1, referralShipObjectCode);
            llStep1.setVisibility(llStep1Visibility);
            TextViewBindingAdapter.setText(tvCode2, referralShipObjectCode);
            llStep2.setVisibility(llStep2Visibility);
            TextViewBindingAdapter.setText(tvCode3, referralShipObjectCode);
            TextViewBindingAdapter.setText(tvBottomInfo, tvBottomInfoAndroidStringTorsaRixBottomInfo1CongratsAndroidStringTorsaRixBottomInfo1);
            llBottomInfo.setVisibility(rejectedVisibility);
            llWalletStep.setVisibility(llWalletStepVisibility);
        }
        if ((dirtyFlags & 25) != 0) {
            pillIcon.setVisibility(ivNftRewardBottomSheetPillVisibility);
            progressBar.setVisibility(progressBarVisibility);
        }
    }

}
