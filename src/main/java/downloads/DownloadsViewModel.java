/*
 * Holds the download list as LiveData, filled by a coroutine that the constructor starts on the
 * ViewModel's own scope.
 */
package downloads;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Download;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class DownloadsViewModel extends ViewModel {

    public MutableLiveData<List<Download>> downloads = new MutableLiveData<>();

    /**
     * viewModelScope cancels the coroutine when the ViewModel is cleared, so the database lookup
     * is tied to this ViewModel's lifetime.
     */
    public DownloadsViewModel() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetAllDownloadsFromDb(this, null));
    }
}
