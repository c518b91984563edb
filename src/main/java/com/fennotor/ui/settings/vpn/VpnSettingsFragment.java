/*
 * Builds the VPN settings screen: it creates a VpnViewModel backed by the app database, inflates a
 * data-bound layout, fills a server list whose clicks select a server, and wires LiveData
 * observers and buttons to that view model. While the fragment is resumed, a local broadcast
 * receiver feeds connection state to the view model and traffic figures to updateConnectionStats.
 * The selected server id is saved to shared preferences under KEY_LAST_SELECTED_VPN_SERVER_ID in
 * onStop and read back in onCreateView to start a CheckServerInfoJob coroutine. onCreateView must
 * run first, because nearly every other method throws if viewModel or binding is still null.
 */
package com.fennotor.ui.settings.vpn;

import app.vpn.ui.ServerListAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;
import base.BaseFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.repository.db.FennotorDatabase;
import com.google.gson.internal.d_2;


import app.databinding.SyncBinding;

import de.blinkt.openvpn.core.LogItem;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import app.logging.AppLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.model.VpnServer;

import app.vpn.settings.VpnSelectionObserver;
import app.vpn.settings.VpnSettingsEventObserver;



import analytics.Analytics;

import app.vpn.CheckServerInfoJob;
import app.vpn.VpnViewModel;
import app.vpn.VpnViewModelFactory;

import vpnlog.LogFileWriterHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;

public final class VpnSettingsFragment extends BaseFragment {
    public static final int ZERO_DEFAULT;
    /**
     * Assigned in onCreateView; every later read asserts it is non-null, so updateConnectionStats
     * or a receiver callback arriving before the view exists throws.
     */
    public SyncBinding binding;
    public BroadcastReceiver connectionStateReceiver;
    /**
     * Fixed at construction and only exposed through isShowToolbar; nothing in this class reads it
     * otherwise.
     */
    public final boolean showToolbar;
    /**
     * Null until onCreateView; each use checks it and throws UninitializedPropertyAccessException
     * when null, so onResume, onStop and onActivityResult all depend on the view having been
     * created.
     */
    public VpnViewModel viewModel;
    /**
     * onActivityResult starts the VPN only when the returned request code equals this value and
     * the result is RESULT_OK.
     */
    public final int vpnRequestCode = 148;
    /**
     * Nothing in this class adds entries; it is only cleared, in _$_clearFindViewByIdCache and
     * onDestroyView.
     */
    public LinkedHashMap findViewCache = new LinkedHashMap<>();

    static {
        ZERO_DEFAULT = 0;
    }

    public VpnSettingsFragment() {
        // Passes mask 1, so the delegating constructor ignores the false argument and showToolbar
        // ends up true.
        this(false, 1, null);
    }

    /**
     * Bit 0 of mask selects the default: with mask 1 showToolbar becomes true whatever was passed,
     * with mask 0 the given value is kept.
     */
    public VpnSettingsFragment(boolean showToolbar, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : showToolbar);
    }

    public VpnSettingsFragment(boolean showToolbar) {
        this.showToolbar = showToolbar;
        // Receives connection state and traffic statistics broadcast by the VPN service
        this.connectionStateReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Both arguments are asserted non-null before either extra is read.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // State handling and statistics sit in separate try blocks, so a failure in one
                // still lets the other run.
                try {
                    VpnViewModel vpnViewModel = VpnSettingsFragment.this.viewModel;
                    if (vpnViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    vpnViewModel.onVpnStateChanged(intent.getStringExtra("state"));
                } catch (Exception e) {
                    AppLogger.INSTANCE.logException(e);
                    Analytics.getInstance().log("Exception - broadcastReceiver - line:"
                            + e.getStackTrace()[5].getLineNumber() + " - " + e.getMessage());
                    // The same error text goes into this bundle together with the screen name and
                    // is sent under the "error_catch" key, mirroring the "user_action" events sent
                    // on server clicks.
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "Vpn Settings Fragment");
                    bundle.putString("error",
                            "Exception - broadcastReceiver - line:" + e.getStackTrace()[5].getLineNumber() + " - "
                            + e.getMessage());
                    d_2.s("error_catch", bundle);
                }
                try {
                    String duration = intent.getStringExtra("duration");
                    String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                    String byteIn = intent.getStringExtra("byteIn");
                    String byteOut = intent.getStringExtra("byteOut");
                    // Missing extras get fallbacks: the duration shows as empty text, and a
                    // missing byte count becomes one space, which trims to empty so
                    // updateConnectionStats shows "-". For example, a null byteIn becomes " ",
                    // trims to "", and both byte-in fields show "-".
                    String durationText = duration == null ? "" : duration;
                    String lastPacketText = lastPacketReceive == null ? "0" : lastPacketReceive;
                    String byteInText = byteIn == null ? " " : byteIn;
                    String byteOutText = byteOut == null ? " " : byteOut;
                    // LocalBroadcastManager delivers on the main thread, so updating views
                    // directly from here is allowed.
                    VpnSettingsFragment.this.updateConnectionStats(durationText, lastPacketText, byteInText, byteOutText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public final boolean isShowToolbar() {
        return this.showToolbar;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Analytics.getInstance().log("VpnSettingsFragment Created");
        FennotorDatabase fennotorDatabase = FennotorDatabase.provider.getDatabase();
        // Scoped to this fragment through ViewModelProvider, so the same VpnViewModel survives
        // configuration changes; the factory hands it the database.
        this.viewModel = new ViewModelProvider(this, new VpnViewModelFactory(fennotorDatabase)).get(VpnViewModel.class);
        // Inflated without a parent and not attached; the root is returned at the end for the
        // fragment manager to attach.
        this.binding = (SyncBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_vpn_settings, null, false, null);
        SyncBinding syncBinding = this.binding;
        Intrinsics.checkNotNull(syncBinding);
        // Uses the view lifecycle so LiveData expressions in the layout update only while the view
        // exists.
        syncBinding.setLifecycleOwner(getViewLifecycleOwner());
        SyncBinding syncBinding2 = this.binding;
        Intrinsics.checkNotNull(syncBinding2);
        VpnViewModel vpnViewModel = this.viewModel;
        if (vpnViewModel != null) {
            syncBinding2.setViewModel(vpnViewModel);
            // Start the OpenVPN log file writer on its own background thread
            File cacheDir = requireActivity().getCacheDir();
            LinkedList<LogItem> logBuffer = VpnStatus.logbuffer;
            (VpnStatus.mHandlerThread = new HandlerThread("LogFileWriter", 1)).start();
            // The first message queued to the new handler is code 102, carrying the app cache
            // directory as its object.
            Message message = (VpnStatus.mLogFileHandler = new LogFileWriterHandler(VpnStatus.mHandlerThread.getLooper()))
                    .obtainMessage(102, cacheDir);
            VpnStatus.mLogFileHandler.sendMessage(message);
            SyncBinding syncBinding3 = this.binding;
            Intrinsics.checkNotNull(syncBinding3);
            // A server click logs the action to analytics and the error log, then hands the server
            // to selectServer; it throws if the view model is gone.
            syncBinding3.recordList.setAdapter(new ServerListAdapter(new ServerListAdapter.OnServerClickListener() {
                @Override
                public final void onServerClick(VpnServer vpnServer) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("screen_name", "Vpn Settings Fragment");
                    bundle2.putString("action", "onVpnServerClicked: " + vpnServer.name);
                    d_2.s("user_action", bundle2);
                    Analytics.getInstance().log("onVpnServerClicked: " + vpnServer.name);
                    VpnViewModel vpnViewModel2 = VpnSettingsFragment.this.viewModel;
                    if (vpnViewModel2 != null) {
                        vpnViewModel2.selectServer(vpnServer);
                        AppLogger.INSTANCE.logError(vpnServer.name);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }));
            // The result is discarded; the only effect is the IllegalStateException requireContext
            // throws when the fragment is not attached.
            requireContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            SyncBinding syncBinding4 = this.binding;
            Intrinsics.checkNotNull(syncBinding4);
            syncBinding4.recordList.setLayoutManager(linearLayoutManager);
            SyncBinding syncBinding5 = this.binding;
            Intrinsics.checkNotNull(syncBinding5);
            RecyclerView recyclerView = syncBinding5.recordList;
            Context context = recyclerView.getContext();
            int orientation = linearLayoutManager.getOrientation();
            // Uses the layout manager's orientation (vertical by default for LinearLayoutManager),
            // so dividers follow the list direction.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, orientation);
            SyncBinding syncBinding6 = this.binding;
            Intrinsics.checkNotNull(syncBinding6);
            syncBinding6.recordList.addItemDecoration(dividerItemDecoration);
            VpnViewModel vpnViewModel2 = this.viewModel;
            if (vpnViewModel2 != null) {
                // All observers are tied to the view lifecycle owner, so they are removed when the
                // view is destroyed and a recreated view does not collect duplicates; the integer
                // argument tells the observer instances apart.
                vpnViewModel2.vpnPermissionIntent.observe(getViewLifecycleOwner(), new VpnSettingsEventObserver(this, 0));
                VpnViewModel vpnViewModel3 = this.viewModel;
                if (vpnViewModel3 != null) {
                    vpnViewModel3.statusMessage.observe(getViewLifecycleOwner(), new VpnSelectionObserver(this, 0));
                    VpnViewModel vpnViewModel4 = this.viewModel;
                    if (vpnViewModel4 != null) {
                        vpnViewModel4.connectionMessage.observe(getViewLifecycleOwner(), new VpnSettingsEventObserver(this, 1));
                        VpnViewModel vpnViewModel5 = this.viewModel;
                        if (vpnViewModel5 != null) {
                            vpnViewModel5.loading.observe(getViewLifecycleOwner(), new VpnSelectionObserver(this, 1));
                            VpnViewModel vpnViewModel6 = this.viewModel;
                            if (vpnViewModel6 != null) {
                                vpnViewModel6.checking.observe(getViewLifecycleOwner(), new VpnSettingsEventObserver(this, 2));
                                VpnViewModel vpnViewModel7 = this.viewModel;
                                if (vpnViewModel7 != null) {
                                    FennotorApp.Companion companion = FennotorApp.Companion;
                                    Context appContext = FennotorApp.appContext;
                                    Intrinsics.checkNotNull(appContext);
                                    // Reads the id that onStop saved, or -1 when none has been
                                    // stored yet; mode 0 is MODE_PRIVATE on the default
                                    // preferences file.
                                    int lastServerId = appContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appContext), 0)
                                            .getInt("KEY_LAST_SELECTED_VPN_SERVER_ID", -1);
                                    // Runs in viewModelScope, so the check is cancelled only when
                                    // the view model is cleared, not when the view is destroyed.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(vpnViewModel7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckServerInfoJob(vpnViewModel7, lastServerId, null));
                                    SyncBinding syncBinding7 = this.binding;
                                    Intrinsics.checkNotNull(syncBinding7);
                                    syncBinding7.buttonPanel.setOnClickListener(new ActionClickListener(this, 12));
                                    // The connection button does what its label says: Disconnect stops the
                                    // connection, Connect starts the selected server again.
                                    syncBinding7.actionButton.setOnClickListener(v -> {
                                        // connectionMessage holds a string resource id. For
                                        // example, with vpn_disconnect showing, a tap calls
                                        // stopVpn; null or any other id makes the tap do nothing.
                                        Integer label = vpnViewModel7.connectionMessage.getValue();
                                        if (label != null && label == R.string.vpn_disconnect) {
                                            vpnViewModel7.stopVpn();
                                        } else if (label != null && label == R.string.vpn_connect) {
                                            vpnViewModel7.startVpn();
                                        }
                                    });
                                    SyncBinding syncBinding8 = this.binding;
                                    Intrinsics.checkNotNull(syncBinding8);
                                    // The returned root is what the fragment manager attaches.
                                    View view = syncBinding8.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                                    return view;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        // Only empties the map; binding and viewModel are untouched.
        this.findViewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.findViewCache.clear();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.vpnRequestCode && resultCode == -1) {
            Analytics.getInstance().log("VPN permission has been Granted");
            VpnViewModel vpnViewModel = this.viewModel;
            if (vpnViewModel != null) {
                vpnViewModel.startVpn();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Analytics.getInstance().log("User declined vpn permission");
            try {
                FennotorApp.Companion companion = FennotorApp.Companion;
                // Uses the application context with length 0 (LENGTH_SHORT); any failure is only
                // printed.
                Toast.makeText(FennotorApp.appContext, "Permission Denied!!! ", 0).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        // Registered here and unregistered in onPause, so broadcasts on the "connectionState"
        // action reach the receiver only while the fragment is resumed.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(this.connectionStateReceiver, new IntentFilter("connectionState"));
        super.onResume();
        VpnViewModel vpnViewModel = this.viewModel;
        if (vpnViewModel != null) {
            // Pushes the service's current static state, so the screen is correct even if
            // broadcasts arrived while paused.
            vpnViewModel.onVpnStateChanged(OpenVPNService.connectionState);
            Analytics.getInstance().log("VPN PAGE Resume");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onPause() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.connectionStateReceiver);
        super.onPause();
        Analytics.getInstance().log("VPN PAGE onPause");
    }

    @Override
    public final void onStop() {
        VpnViewModel vpnViewModel = this.viewModel;
        if (vpnViewModel != null) {
            if (vpnViewModel.selectedServer.getValue() != null) {
                VpnViewModel vpnViewModel2 = this.viewModel;
                if (vpnViewModel2 != null) {
                    Object value = vpnViewModel2.selectedServer.getValue();
                    Intrinsics.checkNotNull(value);
                    int serverId = ((VpnServer) value).serverId;
                    FennotorApp.Companion companion = FennotorApp.Companion;
                    Context appContext = FennotorApp.appContext;
                    Intrinsics.checkNotNull(appContext);
                    SharedPreferences.Editor editor = appContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appContext), 0).edit();
                    editor.putInt("KEY_LAST_SELECTED_VPN_SERVER_ID", serverId);
                    editor.apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            super.onStop();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Byte strings are expected as "value unit" separated by a space: the first token fills
     * countText or statusText and the second fills hintText or footerText. For example, byteIn
     * "12.5 MB" gives countText "12.5" and hintText "MB", and a blank string gives "-" for both.
     * The duration goes to nameText unchanged.
     */
    public final void updateConnectionStats(String duration, String lastPacketReceive, String byteIn, String byteOut) {
        SyncBinding syncBinding = this.binding;
        Intrinsics.checkNotNull(syncBinding);
        syncBinding.nameText.setText(duration);
        SyncBinding syncBinding2 = this.binding;
        Intrinsics.checkNotNull(syncBinding2);
        // Byte-in figures go to countText and hintText, byte-out figures to statusText and
        // footerText.
        syncBinding2.countText.setText(StringsKt.trim(byteIn).toString().length() > 0
                ? (CharSequence) StringsKt.split(byteIn, new char[]{' '}, false, 0).get(0) : "-");
        SyncBinding syncBinding3 = this.binding;
        Intrinsics.checkNotNull(syncBinding3);
        syncBinding3.statusText.setText(StringsKt.trim(byteOut).toString().length() > 0
                ? (CharSequence) StringsKt.split(byteOut, new char[]{' '}, false, 0).get(0) : "-");
        SyncBinding syncBinding4 = this.binding;
        Intrinsics.checkNotNull(syncBinding4);
        // Index 1 takes the unit part, so a non-blank value is expected to contain a space.
        syncBinding4.hintText.setText(StringsKt.trim(byteIn).toString().length() > 0
                ? (CharSequence) StringsKt.split(byteIn, new char[]{' '}, false, 0).get(1) : "-");
        SyncBinding syncBinding5 = this.binding;
        Intrinsics.checkNotNull(syncBinding5);
        syncBinding5.footerText.setText(StringsKt.trim(byteOut).toString().length() > 0
                ? (CharSequence) StringsKt.split(byteOut, new char[]{' '}, false, 0).get(1) : "-");
    }
}
