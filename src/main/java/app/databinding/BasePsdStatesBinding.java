/*
 * Abstract binding for a layout with loading, done and error LinearLayouts and two
 * MaterialButtons, all final and set once in the constructor. A ConnectWalletViewModel is passed
 * in through setViewModel, and what happens to it is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.handlers.ConnectWalletViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class BasePsdStatesBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final LinearLayout loadingPanel;
  public final LinearLayout donePanel;
  public final LinearLayout errorPanel;

  public abstract void setViewModel(ConnectWalletViewModel viewModel);

  /**
   * Subclasses pass their mapped views in this parameter order, so adding or reordering a view
   * means changing the subclass's constructor call too.
   */
  public BasePsdStatesBinding(Object bindingComponent,View view,MaterialButton primaryButton,MaterialButton secondaryButton,LinearLayout loadingPanel,LinearLayout donePanel,LinearLayout errorPanel
  ) {
    super(bindingComponent, view, 0 /* localFieldCount=0 */);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.loadingPanel = loadingPanel;
    this.donePanel = donePanel;
    this.errorPanel = errorPanel;
  }
}
