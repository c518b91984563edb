/*
 * Holds the state of ConnectWalletViewModel.saveToDB between its two suspension points. The
 * result, the label and the view model and wallet fields are kept here, and invokeSuspend resumes
 * the work by calling saveToDB again with this object.
 */
package app.viewmodel.handlers;

import app.model.LastWalletInfo;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.fennotor.ui.settings.connectwallet.viewmodel.ConnectWalletViewModel", f = "ConnectWalletViewModel.kt", l = {209, 210}, m = "saveToDB")
public final class SaveToDbContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConnectWalletViewModel cachedViewModel;
    public Object result;
    public int label;
    public final ConnectWalletViewModel viewModel;
    public LastWalletInfo walletInfo;

    public SaveToDbContinuation(ConnectWalletViewModel viewModel, kotlin.coroutines.Continuation<? super SaveToDbContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // saveToDB gets this object as its continuation, with null for the wallet argument; the
        // stored result, label and fields carry what the resumed run needs.
        return ConnectWalletViewModel.saveToDB(this.viewModel, null, this);
    }
}
