package app.viewmodel.handlers;

import app.model.LastWalletInfo;

/**
 * Suspension state for ConnectWalletViewModel.saveToDB; label records which suspension point to
 * resume from.
 */
@md.e_2(c = "com.fennotor.ui.settings.connectwallet.viewmodel.ConnectWalletViewModel", f = "ConnectWalletViewModel.kt", l = {209, 210}, m = "saveToDB")
public final class SaveToDbContinuation extends md.c_2 {
    public ConnectWalletViewModel cachedViewModel;
    public Object result;
    public int label;
    public final ConnectWalletViewModel viewModel;
    public LastWalletInfo walletInfo;

    public SaveToDbContinuation(ConnectWalletViewModel viewModel, kd.d_2<? super SaveToDbContinuation> completion) {
        super((kd.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveToDB with this object as its continuation; result is stored first so the
        // resumed step can read it.
        return ConnectWalletViewModel.saveToDB(this.viewModel, null, this);
    }
}
