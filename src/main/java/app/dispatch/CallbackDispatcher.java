/*
 * Acts as a single callback object for two settings screens. As an ActivityResultCallback, it
 * opens the document URI returned by an activity and starts a bookmark import. As a PopupMenu
 * click listener, it applies a chosen country to a form. The constructor only stores the target
 * and a kind, and each callback casts target to the fragment type it needs. So an instance used
 * for results must wrap a BookmarksFragment, and one used for menu clicks must wrap a
 * SyraDorFragment. The import path hands an open InputStream to an ImportBookmarksTask in the view
 * model's coroutine scope, while the menu path writes a CountryCode to the view model and updates
 * views through the fragment's binding.
 */
package app.dispatch;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;

import app.bookmarks.BookmarksViewModel;
import app.bookmarks.ImportBookmarksTask;
import app.databinding.ProgressFormBindingBase;
import databinding.FragmentOccRegisterBinding;
import app.logging.AppLogger;
import app.pridenex.CountryCode;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.settings.bookmarks.BookmarksFragment;
import com.fennotor.ui.settings.welvirel.SyraDorFragment;

import analytics.Analytics;

import java.io.InputStream;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * Shared callback implementation; {@code kind} selects which callback body runs for {@code target}.
 */
public final class CallbackDispatcher
        implements androidx.activity.result.ActivityResultCallback,
        androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
{
    /**
     * Selects the body of onActivityResult, but that switch has only a default branch, so every
     * value runs the bookmark-import body; onMenuItemClick never reads it.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each callback, so a target of the wrong type fails with
     * ClassCastException only when the callback fires, not when the dispatcher is built.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles the result of an activity that returns a content URI in its Intent data, turning it
     * into a running bookmark import or a logged failure.
     */
    @Override
    public final void onActivityResult(Object input) {
        switch (kind) {
            default: {
                BookmarksFragment fragment = (BookmarksFragment) target;
                ActivityResult activityResult = (ActivityResult) input;
                // Throws if the captured fragment is null, before anything is logged or opened.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppLogger logger = AppLogger.INSTANCE;
                // The whole result is logged before its code is checked, so cancelled and failed
                // results reach the log as well.
                logger.logError(activityResult);
                // -1 is Activity.RESULT_OK; any other code, including RESULT_CANCELED (0), skips
                // the whole try block and goes to the no-chosen-file branch at the end.
                if (activityResult.getResultCode() == -1) {
                    InputStream inputStream;
                    try {
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached; because this is inside the try, that case is logged and
                        // handled like an unreadable file.
                        ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                        Intent intent = activityResult.getData();
                        Uri data;
                        // A result with no Intent leaves data null, and checkNotNull below turns
                        // that into an exception caught by the same handler.
                        if (intent != null) {
                            data = intent.getData();
                        } else {
                            data = null;
                        }
                        Intrinsics.checkNotNull(data);
                        // openInputStream may return null when the provider cannot serve the URI;
                        // the following checkNotNull makes that a thrown exception, so every
                        // failure takes the single catch path.
                        inputStream = contentResolver.openInputStream(data);
                        Intrinsics.checkNotNull(inputStream);
                    } catch (Exception e) {
                        AppLogger.INSTANCE.logException(e);
                        Analytics.getInstance().log("Import Bookmarks - error while reading the chosen file");
                        inputStream = null;
                    }
                    // Only reached on RESULT_OK; a null stream means the catch block already
                    // reported the problem, so that path returns without logging again.
                    if (inputStream != null) {
                        BookmarksViewModel viewModel = fragment.getViewModel();
                        // Throws NullPointerException if the fragment has no view model, before
                        // any coroutine starts.
                        Objects.requireNonNull(viewModel);
                        // Launched in viewModelScope, so the import is cancelled if the view model
                        // is cleared; this method returns right after launching and does not wait
                        // for or close the stream itself.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportBookmarksTask(viewModel, inputStream, null));
                        return;
                    }
                    return;
                }
                // Reached for every non-OK result code; it only logs and records an analytics
                // event, with no change to the screen.
                logger.logError("There is no chosen file");
                Analytics.getInstance().log("Import Bookmarks - There is no chosen file");
                return;
            }
        }
    }

    /**
     * Applies the country picked from the popup menu. Every path that does not throw returns true,
     * including item ids not matched by the switch.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SyraDorFragment fragment = (SyraDorFragment) target;
        // Throws if the captured fragment is null, before binding is read.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentOccRegisterBinding binding = fragment.binding;
        // binding is a late-initialised field: when unset,
        // throwUninitializedPropertyAccessException throws UninitializedPropertyAccessException,
        // so the throw null after it never runs. The same check guards every later read of
        // fragment.binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label colour is set before dispatching on the item, so it changes even when the id
        // matches no country.
        binding.firstLabel.setTextColor(-16777216);
        // Each country case takes the same three steps in order: pass its CountryCode to the view
        // model's userLiveData, write the country's calling code into firstLabel, then set
        // firstInputLayout's placeholder. fragment.binding is re-read and re-checked between steps
        // rather than reused.
        switch (menuItem.getItemId()) {
            // Example: choosing countryAU stores CountryCode.AU, shows +61 in the label and sets
            // an empty placeholder, which replaces any pattern shown after an earlier TR or UK
            // choice.
            case R.id.countryAU:
                fragment.getViewModel().userLiveData.l(CountryCode.AU);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+61");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // CA and US both show +1, so the label alone cannot tell them apart; only the stored
            // CountryCode does.
            case R.id.countryCA:
                fragment.getViewModel().userLiveData.l(CountryCode.CA);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+1");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryDE:
                fragment.getViewModel().userLiveData.l(CountryCode.DE);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+49");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryDZ:
                fragment.getViewModel().userLiveData.l(CountryCode.DZ);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+213");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryEG:
                fragment.getViewModel().userLiveData.l(CountryCode.EG);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+20");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryFR:
                fragment.getViewModel().userLiveData.l(CountryCode.FR);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+33");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryIN:
                fragment.getViewModel().userLiveData.l(CountryCode.IN);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+91");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryJP:
                fragment.getViewModel().userLiveData.l(CountryCode.JP);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+81");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryKR:
                fragment.getViewModel().userLiveData.l(CountryCode.KR);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+82");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryMA:
                fragment.getViewModel().userLiveData.l(CountryCode.MA);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+212");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryNG:
                fragment.getViewModel().userLiveData.l(CountryCode.NG);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+234");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryRO:
                fragment.getViewModel().userLiveData.l(CountryCode.RO);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+40");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // TR and UK are the only cases that set a non-empty placeholder pattern; every other
            // case sets an empty one.
            case R.id.countryTR:
                fragment.getViewModel().userLiveData.l(CountryCode.TR);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+90");
                binding = fragment.binding;
                if (binding != null) {
                    // Example: choosing countryTR stores CountryCode.TR, shows +90 and shows
                    // 5xxxxxxxxx as the hint inside the input until the user types.
                    binding.firstInputLayout.setPlaceholderText("5xxxxxxxxx");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.countryUK:
                fragment.getViewModel().userLiveData.l(CountryCode.UK);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+44");
                binding = fragment.binding;
                if (binding != null) {
                    // UK's hint starts with 7 where TR's starts with 5; both follow their calling
                    // code in the label, here +44.
                    binding.firstInputLayout.setPlaceholderText("7xxxxxxxxx");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Same label text as CA; the two cases differ only in the CountryCode passed to
            // userLiveData.
            case R.id.countryUS:
                fragment.getViewModel().userLiveData.l(CountryCode.US);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstLabel.setText("+1");
                binding = fragment.binding;
                if (binding != null) {
                    binding.firstInputLayout.setPlaceholderText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // An unlisted id leaves userLiveData, the label text and the placeholder unchanged,
            // but the colour change above and the icon copy below still run.
            default:
                break;
        }

        // Runs after every case, copying the clicked item's icon into firstIcon; an item without
        // an icon passes null, which clears the image.
        binding = fragment.binding;
        if (binding != null) {
            binding.firstIcon.setImageDrawable(menuItem.getIcon());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Returning true tells PopupMenu the click was handled, so no other listener receives it.
        return true;
    }

}
