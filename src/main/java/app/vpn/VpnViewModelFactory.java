/*
 * Builds VpnViewModel instances for ViewModelProvider, giving each one the database held by this
 * factory; any other requested class is rejected with IllegalArgumentException.
 */
package app.vpn;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fennotor.repository.db.FennotorDatabase;

public final class VpnViewModelFactory implements ViewModelProvider.Factory {

    public final FennotorDatabase database;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // True when modelClass is VpnViewModel itself or a supertype of it, such as ViewModel.
        if (modelClass.isAssignableFrom(VpnViewModel.class)) {
            return (T) (new VpnViewModel(this.database));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public VpnViewModelFactory(FennotorDatabase database) {
        this.database = database;
    }
}
