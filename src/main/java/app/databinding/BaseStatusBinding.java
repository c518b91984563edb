/*
 * Abstract binding for the fragment_splash layout, holding an action Button, left and right
 * LinearLayout panels and a message TextView as final fields. Subclasses supply onUpdate and the
 * rebind logic, and inflate builds the binding with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

public abstract class BaseStatusBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;
  public final Button actionButton;
  public final LinearLayout leftPanel;
  public final LinearLayout rightPanel;
  public final TextView messageText;

  public abstract void onUpdate();

  public BaseStatusBinding(Object bindingComponent,View view,Button actionButton,LinearLayout leftPanel,LinearLayout rightPanel,TextView messageText
  ) {
    super(bindingComponent, view, 0 /* localFieldCount=0 */);
    this.actionButton = actionButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.messageText = messageText;
  }

  /**
   * The root is not attached to any container, so the caller must add it, for example as a
   * fragment's view.
   */
  public static BaseStatusBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.fragment_splash, null, false, null);
  }
}
