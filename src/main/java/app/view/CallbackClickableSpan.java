/*
 * Clickable text span that forwards clicks to a SpanClickListener and sets whether the link text
 * is underlined.
 */
package app.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickableSpan extends ClickableSpan {

    public final SpanClickListener listener;
    public final boolean underlined;

    public CallbackClickableSpan(SpanClickListener listener, boolean underlined) {
        this.listener = listener;
        this.underlined = underlined;
    }

    public interface SpanClickListener {
        void onSpanClicked();
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // A null listener makes the click do nothing.
        if (this.listener != null) {
            SpanClickListener spanClickListener = this.listener;
            spanClickListener.onSpanClicked();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // Runs after super so the underline flag overrides whatever underline the default link
        // style set, while the link colour from super is kept.
        ds.setUnderlineText(underlined);
    }

}
