/*
 * Abstract data-binding base for one comment row, holding the date TextView and the currently
 * bound WelteNexComment, while a concrete subclass supplies setComment and everything it binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import com.fennotor.repository.network.networkmodel.WelteNexComment;

/**
 * Base binding for a WelteNexComment row. Only the date view is held here; subclasses own the
 * other views.
 */
public abstract class CommentBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView dateText;
    public WelteNexComment comment;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CommentBinding(Object component, View root, TextView dateText) {
        super(component, root, 0);
        this.dateText = dateText;
    }

    public abstract void setComment(WelteNexComment welteNexComment);

    /**
     * Inflates the fragment_weltenex_comment layout with no binding component; the returned
     * binding is attached to root only when attachToRoot is true.
     */
    public static CommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_weltenex_comment, root, attachToRoot, null);
    }
}
