/*
 * Binds a connection bar to AppSettings.devModeLiveData. executeBindings reads the boolean, picks
 * the status text and icon, and launches a coroutine that runs bindUpdateUIWithConnectionStatus on
 * the llThird layout. The LiveData is registered as observed field 0, so onFieldChange marks bit 1
 * dirty whenever it emits, and the next pass repeats the work. statusJob keeps the last launched
 * coroutine across passes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ConnectionStatusBindingCoroutineKt;
import app.logging.AppLogger;
import app.settings.AppSettings;
import com.fennotor.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import androidx.appcompat.content.res.AppCompatResources;

public final class ConnectionBarBinding extends databinding.ActivityBrowlserHomeBinding {
    /**
     * Maps layout ids that have no field in this class to their slots in the array that
     * mapBindings fills; the constructor passes slots 4, 6 and 7 on to the base class.
     */
    public static final SparseIntArray viewIdMap;
    public final TextView statusText;
    public final AppCompatImageView statusIcon;
    // Bit 1: the observed LiveData changed; bit 2: everything must be rebound.
    public long dirtyFlags = -1L;
    // The bar's pending wait after the last change; the next change cancels it.
    private Job statusJob;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tbMainToolbar, 4);
        viewIdMap.put(R.id.nav_host_fragment, 5);
        viewIdMap.put(R.id.llAppLockLayout, 6);
        viewIdMap.put(R.id.llAppLockRetry, 7);
    }

    public ConnectionBarBinding(DataBindingComponent component, View root) {
        // mapBindings fills an array of 8 views, indexed by tag number or by viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdMap));
    }

    private ConnectionBarBinding(DataBindingComponent component, View root, Object[] viewsWithTag) {
        super(component, root, (LinearLayout) viewsWithTag[6], (LinearLayout) viewsWithTag[7], (LinearLayout) viewsWithTag[1], (Toolbar) viewsWithTag[4]);
        FragmentContainerView navHostFragment = (FragmentContainerView) viewsWithTag[5];
        // Clears the plain view tags that mapBindings read; the binding itself is stored on root
        // under the R.id.dataBinding key below.
        this.llThird.setTag(null);
        ((ConstraintLayout) viewsWithTag[0]).setTag(null);
        this.statusIcon = (AppCompatImageView) viewsWithTag[2];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) viewsWithTag[3];
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long flag03 = localFlags & 3L;
        boolean dataFlag3 = false;
        String textValue5 = null;
        Drawable drawableValue = null;
        if (flag03 != 0L) {
            AppSettings settings = AppSettings.INSTANCE;
            LiveData<Boolean> devModeLiveData = AppSettings.devModeLiveData;
            // Registering on every pass keeps observer slot 0 pointed at the current LiveData, so
            // its later emissions reach onFieldChange.
            this.updateLiveDataRegistration(0, devModeLiveData);
            // safeUnbox maps a null LiveData or a null value to false.
            boolean isDevMode = safeUnbox(devModeLiveData != null ? devModeLiveData.getValue() : null);
            if (flag03 != 0L) {
                localFlags |= isDevMode ? 8L : 4L;
            }
            if ((localFlags & 3L) != 0L) {
                localFlags |= isDevMode ? 32L : 16L;
            }
            dataFlag3 = isDevMode;
            // A true value selects the back-online string and the earth icon; false selects the
            // no-internet string and the cloud-offline icon.
            textValue5 = this.statusText.getResources().getString(isDevMode ? R.string.connection_bar_back_online : R.string.connection_bar_no_internet_connection);
            drawableValue = AppCompatResources.getDrawable(this.statusIcon.getContext(), isDevMode ? R.drawable.ic_earth : R.drawable.ic_cloud_offline);
        }
        if ((localFlags & 3L) != 0L) {
            LinearLayout linearLayout = this.llThird;
            // dataFlag3 is reassigned above, so the lambda below needs this effectively final
            // copy, as it does linearLayout, in order to compile.
            boolean connected = dataFlag3;
            AppLogger.INSTANCE.logError("bindUpdateUIWithConnectionStatus: " + connected);
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            if (this.statusJob != null) {
                // Cancels the coroutine started by the previous pass so it stops acting on llThird
                // once a newer status arrives; the first pass finds statusJob null and skips this.
                this.statusJob.cancel((CancellationException) null);
            }
            // Launched in a fresh CoroutineScope on the main dispatcher with default start, so it
            // runs on the UI thread; the Job is kept only so the next pass can cancel it.
            this.statusJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConnectionStatusBindingCoroutineKt.bindUpdateUIWithConnectionStatus(connected, linearLayout, continuation));
            this.statusIcon.setImageDrawable(drawableValue);
            TextViewBindingAdapter.setText(this.statusText, textValue5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = this.dirtyFlags != 0L;
            return hasPending;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object boundObject, int flag) {
        boolean result = false;
        // Only field 0, the registered LiveData, is observed; any other index is ignored.
        if (fieldIndex != 0) {
            return false;
        }
        MutableLiveData owner = (MutableLiveData) boundObject;
        // Flag 0 is the change notification; setting bit 1 and returning true reports the change
        // so that a rebind follows.
        if (flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            result = true;
        }
        return result;
    }
}
