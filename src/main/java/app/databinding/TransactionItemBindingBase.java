/*
 * Holds the OwlWinnersItem variable of a transaction row, which concrete bindings store through
 * setTransaction; no observable slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.OwlWinnersItem;

public abstract class TransactionItemBindingBase extends ViewDataBinding {
    public OwlWinnersItem mTransaction;

    public TransactionItemBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setTransaction(OwlWinnersItem transaction);
}
