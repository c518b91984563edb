/*
 * Handles a tap on a server in the popup list. It logs the choice twice, once as a Bundle-based
 * user_action event and once to the Analytics instance. It then hands the tapped server to the
 * fragment's view model and closes the popup. The server list, fragment and popup are captured at
 * construction, and position indexes straight into the list, so the list must match the adapter
 * rows in order.
 */
package app.vpn.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import analytics.Analytics;
import app.model.VpnServer;
import app.vpn.VpnViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.vpn.VpnSettingsFragment;
import com.google.gson.internal.d_2;

import java.util.List;

public final class VpnServerSelectListener implements AdapterView.OnItemClickListener {
    public final List servers;

    public final VpnSettingsFragment fragment;

    public final ListPopupWindow popupWindow;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        List servers = this.servers;
        VpnSettingsFragment fragment = this.fragment;
        ListPopupWindow popupWindow = this.popupWindow;
        int zeroDefault = VpnSettingsFragment.ZERO_DEFAULT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Vpn Settings Fragment");
        // The server is put into the text through its string form, so the logged action is the
        // fixed prefix followed by whatever that returns.
        bundle.putString("action", "VPN server is selected from popup menu: " + servers.get(position));
        d_2.s("user_action", bundle);
        Analytics.getInstance().log("VPN server is selected from popup menu: " + servers.get(position));
        VpnViewModel viewModel = fragment.viewModel;
        // If the view model is not yet set, an uninitialized-property exception is raised here,
        // after both log entries have already been written.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.selectServer(((VpnServer) servers.get(position)));
        // The popup is dismissed only after selectServer returns, so an exception from that call
        // leaves the popup open.
        popupWindow.dismiss();
    }

    public VpnServerSelectListener(List servers, VpnSettingsFragment fragment, ListPopupWindow popupWindow) {
        this.servers = servers;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }
}
