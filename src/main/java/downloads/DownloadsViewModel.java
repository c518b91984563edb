package downloads;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Download;

import java.util.List;

public final class DownloadsViewModel extends ViewModel {

    public MutableLiveData<List<Download>> downloads = new MutableLiveData<>();

    public DownloadsViewModel() {
        // Until the launched block runs, downloads holds LiveData with no value.
        h9.a_2.E(nf.d_2.i(this), null, new GetAllDownloadsFromDb(this, null), 3);
    }
}
