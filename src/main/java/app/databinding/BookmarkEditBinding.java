/*
 * Holds typed references to the two text input layouts of the bookmark add layout, and inflates
 * that layout into a binding. Each input can be reached under two field names that point at one
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BookmarkEditBinding extends ViewDataBinding {
    public final TextInputLayout bookmarkTitleLayout;
    public final TextInputLayout bookmarkUrlLayout;
    /** The add screen's names for the two inputs. */
    public final TextInputLayout titleInputLayout;
    public final TextInputLayout urlInputLayout;
    /**
     * Passing 0 as the local field count reserves no observable slots, so nothing on this screen
     * is watched for changes.
     */
    public BookmarkEditBinding(Object bindingComponent, View root, TextInputLayout bookmarkTitleLayout, TextInputLayout bookmarkUrlLayout) {
        super(bindingComponent, root, 0);
        this.bookmarkTitleLayout = bookmarkTitleLayout;
        this.bookmarkUrlLayout = bookmarkUrlLayout;
        // The aliases receive the same arguments, so a change made through either name shows
        // through the other.
        this.titleInputLayout = bookmarkTitleLayout;
        this.urlInputLayout = bookmarkUrlLayout;
    }

    public static final int LAYOUT_INDEX = 0;;

    /**
     * Inflates R.layout.fragment_bookmark_add with no binding component; attachToRoot decides
     * whether the new view is added to root.
     */
    public static BookmarkEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_bookmark_add, root, attachToRoot, null);
    }
}
