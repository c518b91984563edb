/*
 * Abstract binding with no view references and four variables: a show flag, an enabled flag, a
 * MenuActionListener and a PopupWindow. Each variable has a field and an abstract setter, which
 * subclasses implement to store the value and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;

import app.browser.menu.MenuActionListener;

public abstract class BasePopupBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;
  public Boolean showFlag;
  public MenuActionListener popupContent;
  public Boolean enabledFlag;
  public PopupWindow popupWindow;

  public abstract void setShowFlag(Boolean showFlag);

  public abstract void setPopupContent(MenuActionListener popupContent);

  public abstract void setEnabledFlag(Boolean enabledFlag);

  public abstract void setPopupWindow(PopupWindow popupWindow);

  public BasePopupBinding(Object bindingComponent,View view
  ) {
    super(bindingComponent, view, 0 /* localFieldCount=0 */);
  }
}
