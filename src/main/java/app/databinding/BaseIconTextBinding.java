/*
 * Abstract binding that holds an icon ImageView and a TextView for one VpnServer. Subclasses store
 * the server in iconTextModel through setModel and fill both views from it when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.VpnServer;

public abstract class BaseIconTextBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;
  public final ImageView iconView;
  public final TextView textView;
  public VpnServer iconTextModel;

  public abstract void setModel(VpnServer model);

  public BaseIconTextBinding(Object bindingComponent,View view,ImageView iconView,TextView textView
  ) {
    super(bindingComponent, view, 0 /* localFieldCount=0 */);
    this.iconView = iconView;
    this.textView = textView;
  }
}
