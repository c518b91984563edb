/*
 * One click-listener class shared by three unrelated lists, where the id decides how its two
 * stored objects are cast and what the click does. Id 0 passes the tapped row view and its
 * Download to DownloadAdapter's listener through onItemClick. Id 1 passes the redirections
 * fragment and the provider's url to y_2.g. Any other id hands the VpnServer to its
 * OnServerClickListener. The casts happen at click time, so nothing is checked when the listener
 * is constructed.
 */
package ui.download;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;
import com.google.gson.internal.y_2;

import app.model.Download;
import app.model.DordaFenProvider;
import app.model.VpnServer;

import app.vpn.ui.ServerListAdapter;

public final class DownloadActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch and therefore the types that f$0 and f$1 must have.
     */
    public final int $r8$classId;
    /**
     * The owner or callback: an adapter, a fragment or a server click listener, depending on the
     * id.
     */
    public final /* synthetic */ Object f$0;
    /**
     * The item the click is about: a Download, a DordaFenProvider or a VpnServer.
     */
    public final /* synthetic */ Object f$1;

    /**
     * Arguments must match the id. 0 takes (DownloadAdapter, Download), 1 takes
     * (NDCRedirectionsFragment, DordaFenProvider), and any other id takes (OnServerClickListener,
     * VpnServer). A mismatch only fails with ClassCastException at click time.
     */
    public DownloadActionClickListener(Object obj, Object obj2, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                DownloadAdapter downloadAdapter = (DownloadAdapter) this.f$0;
                Download download = (Download) this.f$1;
                Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(download, "$download");
                DownloadAdapter.OnDownloadActionListener onDownloadActionListener = downloadAdapter.listener;
                // The clicked view is the row's itemView, because DownloadAdapter installs id 0 on
                // itemView.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                onDownloadActionListener.onItemClick(view, download);
                return;
            case 1:
                NDCRedirectionsFragment nDCRedirectionsFragment = (NDCRedirectionsFragment) this.f$0;
                DordaFenProvider dordaFenProvider = (DordaFenProvider) this.f$1;
                Intrinsics.checkNotNullParameter(nDCRedirectionsFragment, "this$0");
                Intrinsics.checkNotNullParameter(dordaFenProvider, "$provider");
                // Only the provider's url field is passed on; the rest of the provider is not
                // used.
                y_2.g(nDCRedirectionsFragment, dordaFenProvider.url);
                return;
            default:
                ServerListAdapter.OnServerClickListener onServerClickListener = (ServerListAdapter.OnServerClickListener) this.f$0;
                VpnServer vpnServer = (VpnServer) this.f$1;
                Intrinsics.checkNotNullParameter(onServerClickListener, "$click");
                Intrinsics.checkNotNullParameter(vpnServer, "$vpnServer");
                // Only the server is forwarded, and the clicked view is dropped.
                onServerClickListener.onServerClick(vpnServer);
                return;
        }
    }
}
