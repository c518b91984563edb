/*
 * A RecyclerView adapter that shows Download entries, each row with a title, URL, formatted time
 * and a more button. Rows are bound from the public, mutable downloads list. Taps go to the
 * OnDownloadActionListener given to the constructor: the row reaches onItemClick through
 * DownloadActionClickListener id 0, and the more button reaches onMoreClick through
 * DownloadItemClickListener, along with the button view. Code that replaces or edits downloads
 * must notify the adapter itself, since nothing here does.
 */
package ui.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.Download;

public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A View Holder object contains the layout of each Download item of the List and the data that will be shown within each Download item.
     */
    public final class DownloadViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public ImageView moreButton;

        public TextView urlText;

        public TextView timeText;

        public DownloadViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tvDownloadUrl);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvDownloadUrl)");
            this.urlText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tvDownloadTime);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvDownloadTime)");
            this.timeText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tvDownloadTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvDownloadTitle)");
            this.titleText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.ibDownloadMore);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.ibDownloadMore)");
            this.moreButton = (ImageView) findViewById4;
        }
    }

    /**
     * Starts as an empty list. getItemCount and onBindViewHolder read it directly, so a null list
     * would throw on the next layout pass.
     */
    public List<Download> downloads;
    /**
     * Receives both row and more-button taps; it is final and set once in the constructor.
     */
    public final OnDownloadActionListener listener;

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so the id of an item changes whenever earlier items are
        // inserted or removed.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) viewHolder;
        Download download = downloads.get(i);

        Intrinsics.checkNotNullParameter(download, "download");
        downloadViewHolder.titleText.setText(download.title);
        downloadViewHolder.urlText.setText(download.url);
        TextView textView = downloadViewHolder.timeText;
        // The timestamp is read as epoch milliseconds through Date(long). For example, 0 becomes
        // 01.01.1970, 00:00:00 in UTC, shifted by the device's default time zone. A new formatter
        // is built on every bind.
        String format = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(new Date(download.timestamp));
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date(l))");
        textView.setText(format);
        // Fresh listeners are attached on every bind, so a recycled holder never reports the item
        // it showed before.
        downloadViewHolder.moreButton.setOnClickListener(new DownloadItemClickListener(this, downloadViewHolder, download));
        downloadViewHolder.itemView.setOnClickListener(new DownloadActionClickListener(this, download, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new DownloadViewHolder(view);
    }

    public DownloadAdapter(OnDownloadActionListener onDownloadActionListener) {
        this.listener = onDownloadActionListener;
        this.downloads = new ArrayList();
        // RecyclerView only accepts this call before the adapter has observers, which is why it is
        // made in the constructor.
        setHasStableIds(true);
    }

    /**
     * Implemented by the screen that owns the list. Both methods receive the view that was tapped
     * and the Download bound to it.
     */
    public interface OnDownloadActionListener {

        void onMoreClick(View view, Download download);

        void onItemClick(View view, Download download);
    }
}
