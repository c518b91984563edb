/*
 * Abstract data binding for a layout with one MaterialButton. Subclasses bind it from an
 * NftThemeOwl model, held in actionModel, and a ThemesViewModel list item, both passed in through
 * the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.NftThemeOwl;
import app.themes.viewmodel.ThemesViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class BaseActionButtonBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;
  public final MaterialButton actionButton;
  public NftThemeOwl actionModel;

  public abstract void setActionModel(NftThemeOwl actionModel);

  public abstract void setListItem(ThemesViewModel listItem);

  public BaseActionButtonBinding(Object bindingComponent,View view,MaterialButton actionButton
  ) {
    super(bindingComponent, view, 0 /* localFieldCount=0 */);
    this.actionButton = actionButton;
  }
}
