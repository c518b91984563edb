/*
 * Binds a wallet's public and private keys into the export sheet. setKeyState stores the view
 * model and schedules a pass. executeBindings then reads the view model's walletAccount LiveData
 * and shows its public key. It shows the private key only when the view model itself changed or
 * everything was invalidated, decrypting privateKeyStore when the plain privateKey is empty. A new
 * LiveData value reaches the binding through onFieldChange, which marks only the public key for
 * refresh. The setters, that callback and executeBindings all share mDirtyFlags, which is read and
 * written under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

import app.crypto.KeyDecryptor;
import app.model.LastWalletInfo;
import app.viewmodel.handlers.ConnectWalletViewModel;
import analytics.Analytics;

public final class ExportWalletKeysBinding extends ExportWalletBindingBase {
    /**
     * Maps layout ids of views without binding tags to their slots in the bindings array. The ids
     * listed here fill slots 3 to 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.ivUSTitleLogo, 3);
        sViewsWithIds.put(R.id.tvUSTitle, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.tvTitle2, 8);
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.tvTitle3, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.tvTitle4, 12);
        sViewsWithIds.put(R.id.ivEWCopyPublicKey, 13);
        sViewsWithIds.put(R.id.ivEWCopyPrivateKey, 14);
        sViewsWithIds.put(R.id.btnEWDone, 15);
    }

    public ExportWalletKeysBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array: slots 0 to 2 come from tagged views and the rest from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ExportWalletKeysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[15], (ImageView) bindings[14],
                (ImageView) bindings[13], (TextView) bindings[2]);
        MaterialButton materialButton = (MaterialButton) bindings[15];
        ImageView imageView = (ImageView) bindings[5];
        ImageView imageView2 = (ImageView) bindings[7];
        ImageView imageView3 = (ImageView) bindings[9];
        ImageView imageView4 = (ImageView) bindings[11];
        ImageView imageView5 = (ImageView) bindings[14];
        ImageView imageView6 = (ImageView) bindings[13];
        ImageView imageView7 = (ImageView) bindings[3];
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[6];
        TextView textView3 = (TextView) bindings[8];
        TextView textView4 = (TextView) bindings[10];
        TextView textView5 = (TextView) bindings[12];
        TextView textView6 = (TextView) bindings[4];
        ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        TextView textView7 = (TextView) bindings[1];
        this.mboundView1 = textView7;
        textView7.setTag(null);
        this.tvEWPrivateKey.setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding(root) find this binding from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is the first pass. setKeyState sets bit 2, and a walletAccount change sets bit
            // 1 through onFieldChange().
            this.mDirtyFlags = 4L;
        }
        requestRebind();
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
    public final void setKeyState(ConnectWalletViewModel keyState) {
        this.mKeyState = keyState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the walletAccount LiveData, is observed. Any other slot or field id is
        // reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1 only, so the next pass refreshes the public key and leaves the private
            // key text as it was.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        String privateKeyText;
        long dirtyFlags;
        LiveData liveData;
        String publicKeyValue = null;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConnectWalletViewModel connectWalletViewModel = this.mKeyState;
        String publicKeyText = null;
        String privateKeyValue = null;
        if ((dirtyFlags & 7L) != 0L) {
            if (connectWalletViewModel != null) {
                // A null view model gives a null LiveData, which drops any earlier registration,
                // and both key texts are then cleared.
                liveData = connectWalletViewModel.getWalletAccount();
            } else {
                liveData = null;
            }
            // Local id 0 here must match the id onFieldChange() accepts.
            updateLiveDataRegistration(0, liveData);
            LastWalletInfo walletInfo = liveData != null ? (LastWalletInfo) liveData.getValue() : null;
            if (walletInfo != null) {
                publicKeyValue = walletInfo.publicKey;
            }
            // Bit 2 (keyState set) or bit 4 (first pass or invalidateAll) resolves the private
            // key. For a LiveData-only change, flags 1 & 6 = 0, so the block is skipped.
            if ((dirtyFlags & 6L) != 0L && connectWalletViewModel != null) {
                Analytics.getInstance().log("On getReadablePrivateKey");
                Object currentInfo = connectWalletViewModel.getWalletAccount().getValue();
                // checkNotNull throws NullPointerException when walletAccount holds no value yet,
                // so a wallet must be loaded before this pass runs.
                kotlin.jvm.internal.Intrinsics.checkNotNull(currentInfo);
                // An empty plain key means only the encrypted key store was saved
                boolean encrypted = ((LastWalletInfo) currentInfo).privateKey.length() == 0;
                Analytics logger = Analytics.getInstance();
                if (encrypted) {
                    logger.log("On the private key is encrypted before - trying to decrypt");
                    Object storedInfo = connectWalletViewModel.getWalletAccount().getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(storedInfo);
                    // KeyDecryptor receives the stored key store, and a null result fails the
                    // check below and throws.
                    privateKeyValue = KeyDecryptor.decrypt(((LastWalletInfo) storedInfo).privateKeyStore);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(privateKeyValue);
                } else {
                    logger.log("On the private key was not encrypted before - Use it as is");
                    Object storedInfo = connectWalletViewModel.getWalletAccount().getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(storedInfo);
                    privateKeyValue = ((LastWalletInfo) storedInfo).privateKey;
                }
            }
            privateKeyText = privateKeyValue;
            publicKeyText = publicKeyValue;
        } else {
            privateKeyText = null;
        }
        // The public key is written on any pass with any of the three bits, including a plain
        // LiveData change.
        if ((dirtyFlags & 7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, publicKeyText);
        }
        // Only passes with bit 2 or 4 touch the private key view. privateKeyText stays null when
        // those bits are absent, so it never blanks a key already shown.
        if ((dirtyFlags & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEWPrivateKey, privateKeyText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the first-pass bit alone. Bit 4 lies in both masks, so the next pass
            // rebinds both keys.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
