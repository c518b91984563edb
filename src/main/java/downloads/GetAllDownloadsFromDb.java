/*
 * Coroutine body that points the view model's downloads field at a LiveData built from the app
 * database DAO's observeTags stream and mapped through DownloadListMapper. invoke and create each
 * build a fresh instance bound to the same view model. invokeSuspend does all the work in one
 * step, with no suspension points.
 */
package downloads;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.dispatch.DownloadListMapper;
import app.model.Download;

import com.fennotor.repository.db.FennotorDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.fennotor.ui.browser.download.viewmodel.DownloadsViewModel$getAllDownloadsFromDb$1", f = "DownloadsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetAllDownloadsFromDb extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadsViewModel viewModel;

    public GetAllDownloadsFromDb(DownloadsViewModel downloadsViewModel, Continuation<? super GetAllDownloadsFromDb> completion) {
        super(2, (Continuation) completion);
        this.viewModel = downloadsViewModel;
    }

    // Ignores p1 and the result of invokeSuspend: it runs the new instance synchronously and
    // always returns Unit.
    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation p22 = (Continuation) p2;
        GetAllDownloadsFromDb getAllDownloadsFromDb = new GetAllDownloadsFromDb(this.viewModel, p22);
        Unit unit = Unit.INSTANCE;
        getAllDownloadsFromDb.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> p2) {
        return (Continuation<Unit>) (Continuation) new GetAllDownloadsFromDb(this.viewModel, (Continuation) p2);
    }

    // throwOnFailure rethrows if p1 carries a failed result, as the coroutine machinery requires
    // before resuming. The field is replaced with a new LiveData object rather than having a value
    // posted into it, so observers must attach to downloads after this runs to receive the mapped
    // list.
    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        DownloadsViewModel downloadsViewModel = this.viewModel;
        downloadsViewModel.downloads = (MutableLiveData<List<Download>>) Transformations.map(FennotorDatabase.provider.getDatabase().getDao().observeTags(), DownloadListMapper.INSTANCE);
        return Unit.INSTANCE;
    }
}
