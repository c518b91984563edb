/*
 * ViewModelProvider factory whose index, fixed at construction, selects the single class it can
 * create. create checks that the requested class accepts that type and otherwise throws
 * IllegalArgumentException.
 */
package downloads;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.BookmarksViewModel;
import app.syrador.SyraDorFormViewModel;
import app.syrador.SyraDorResultViewModel;
import app.syrador.SyraDorViewModel;
import app.repository.BookmarkRepository;
import app.tabs3.TabsViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {


    /**
     * Selects the branch in create: 0 for downloads, 1 for tabs, 2 for bookmarks, and 3 to 5 for
     * the SyraDor view models. Any other value, negatives included, falls through to the default
     * branch.
     */
    public final int index;

    public ViewModelFactory(int index) {
        this.index = index;
    }

    @Override
    public <T extends ViewModel > T create(Class<T> modelClass) {


        // isAssignableFrom lets a request for a supertype succeed. For example, asking for
        // ViewModel.class with index 0 returns a new DownloadsViewModel, while asking for
        // TabsViewModel.class with index 0 throws.
        switch (this.index) {
            case 0:
                if (modelClass.isAssignableFrom(DownloadsViewModel.class)) {
                    return (T) new DownloadsViewModel();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                if (modelClass.isAssignableFrom(TabsViewModel.class)) {
                    return (T) new TabsViewModel();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 2:
                if (modelClass.isAssignableFrom(BookmarksViewModel.class)) {
                    return (T) new BookmarksViewModel();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 3:
                if (modelClass.isAssignableFrom(SyraDorViewModel.class)) {
                    return (T)new SyraDorViewModel();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 4:
                if (modelClass.isAssignableFrom(SyraDorFormViewModel.class)) {
                    return (T) new SyraDorFormViewModel();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 5:
                if (modelClass.isAssignableFrom(SyraDorResultViewModel.class)) {
                    return (T) new SyraDorResultViewModel();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");

            // The default branch builds a BookmarkRepository rather than a view model, and its
            // unchecked cast to T is backed only by the isAssignableFrom test.
            default:
                if (modelClass.isAssignableFrom(BookmarkRepository.class)) {
                    return (T) new BookmarkRepository();
                }
                throw new IllegalArgumentException("Unknown ViewModel class");

        }


    }

}
