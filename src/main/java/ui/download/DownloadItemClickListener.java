/*
 * A click listener for a download row's more button. It forwards the holder's button view and the
 * bound Download to the adapter's OnDownloadActionListener through onMoreClick. It keeps the
 * adapter, holder and item it was given at bind time, and DownloadAdapter creates a new one on
 * every bind.
 */
package ui.download;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.model.Download;

public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.DownloadViewHolder holder;
    public final Download download;

    public DownloadItemClickListener(DownloadAdapter downloadAdapter, DownloadAdapter.DownloadViewHolder downloadViewHolder, Download download2) {
        this.adapter = downloadAdapter;
        this.holder = downloadViewHolder;
        this.download = download2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadAdapter downloadAdapter = this.adapter;
        DownloadAdapter.DownloadViewHolder downloadViewHolder = this.holder;
        Download download2 = this.download;
        Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");
        Intrinsics.checkNotNullParameter(downloadViewHolder, "this$1");
        Intrinsics.checkNotNullParameter(download2, "$download");
        // Passes holder.moreButton rather than the view argument; they are the same view, because
        // DownloadAdapter sets this listener on moreButton.
        downloadAdapter.listener.onMoreClick(downloadViewHolder.moreButton, download2);
    }
}
