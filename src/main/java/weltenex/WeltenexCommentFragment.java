/*
 * Inflates the comment layout, binds the given comment to it under the view's lifecycle, and on
 * API 26 and above rewrites the date text from the comment's timestamp. The binding is only
 * assigned in onCreateView, and getBinding throws until then. The view cache is cleared when the
 * view is destroyed and through the generated cache-clearing hook.
 */
package weltenex;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.repository.network.networkmodel.WelteNexComment;

import app.databinding.CommentBinding;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Shows one WelteNexComment through data binding. It is never clickable.
 */
public final class WeltenexCommentFragment extends BaseFragment {

    public CommentBinding binding;
    public LinkedHashMap viewCache;
    public final boolean clickable;
    public final WelteNexComment comment;

    public WeltenexCommentFragment(WelteNexComment welteNexComment) {
        Intrinsics.checkNotNullParameter(welteNexComment, "welteNexComment");
        this.viewCache = new LinkedHashMap<>();
        this.clickable = false;
        this.comment = welteNexComment;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public boolean isClickable() {
        return this.clickable;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
     * binding.
     */
    public CommentBinding getBinding() {
        CommentBinding commentBinding = this.binding;
        if (commentBinding != null) {
            return commentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        CommentBinding inflate = CommentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // Using the view's lifecycle makes bound LiveData stop updating once the view is
        // destroyed, rather than when the fragment is.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setComment(this.comment);
        // Below API 26 the date text keeps whatever the layout binding put there.
        if (Build.VERSION.SDK_INT >= 26) {
            String timestamp = this.comment.getTimestamp();
            TextView dateText = getBinding().dateText;
            // Timestamps are expected as month/day/year hour:minutes:seconds followed by AM/PM.
            // They are read with an English locale, since the AM/PM markers are English.
            DateFormat df = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US);

            // If parsing fails, the date falls back to the current time, so a malformed timestamp
            // shows today's date.
            Date date = new Date();
            try {
                Date date1 = df.parse(timestamp);
                Intrinsics.checkNotNullExpressionValue(date1, "df.parse(dateText)");
                date = date1;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Output is a two-digit day, a two-digit month and a four-digit year separated by
            // dots, formatted in the default locale.
            DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            String last = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(last, "dateFormat.format(date)");
            dateText.setText(last);
        }
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
