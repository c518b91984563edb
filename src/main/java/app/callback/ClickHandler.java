package app.callback;

import android.view.View;

/**
 * The click listener that data binding generates for a bound click: it hands each click to its
 * binding together with the source id the binding gave it.
 */
public final class ClickHandler implements View.OnClickListener {
    final ActionHandler mListener;
    final int mSourceId;

    public ClickHandler(ActionHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ActionHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
