package winners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.startup.splash.SplashViewModel;

/**
 * One factory instance builds exactly one class, chosen by index (the pattern of
 * downloads.ViewModelFactory); index 2 is the splash screen's view model.
 */
public final class IndexedViewModelFactory implements ViewModelProvider.Factory {
    public final int index;

    public IndexedViewModelFactory(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (this.index == 2 && modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) new SplashViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
