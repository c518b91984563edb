/*
 * Holds the wallet connection screen's three chips, the chip group, a copy icon, the connect
 * button and two texts, along with the ConnectWalletViewModel that a subclass binds. The
 * constructor reserves two observed fields. ConnectWalletBinding uses them for the view model's
 * selected wallet and wallet account LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.handlers.ConnectWalletViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ConnectWalletBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public static final int VERSION = 0;
    /**
     * Set by the subclass setter and read both during binding and at click time. It may be null,
     * and the subclass checks for that on every read.
     */
    public ConnectWalletViewModel viewModel;
    public final Chip fennotorChip;
    public final Chip metamaskChip;
    public final Chip trustwalletChip;
    public final ChipGroup walletChipGroup;
    public final ImageView copyIcon;
    public final MaterialButton connectButton;
    public final TextView descriptionText;
    public final TextView statusText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ConnectWalletBaseBinding(Object _bindingComponent, View _root, Chip fennotorChip,
            Chip metamaskChip, Chip trustwalletChip, ChipGroup walletChipGroup, ImageView copyIcon,
            MaterialButton connectButton, TextView descriptionText, TextView statusText) {
        // 2 reserves local field ids 0 and 1 for the LiveData values the subclass observes.
        super(_bindingComponent, _root, 2);
        this.fennotorChip = fennotorChip;
        this.metamaskChip = metamaskChip;
        this.trustwalletChip = trustwalletChip;
        this.walletChipGroup = walletChipGroup;
        this.copyIcon = copyIcon;
        this.connectButton = connectButton;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
    }
    public abstract void setViewModel(ConnectWalletViewModel viewModel);
}
