package app.settings.args;

import android.graphics.Bitmap;

import androidx.preference.Preference;


import com.fennotor.ui.settings.SettingsFragment;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Fields are typed Object because the two callbacks read them as different types.
 */
public final class WebUrlClickListener implements Preference.OnPreferenceClickListener {
    public final String text;
    public final Object owner;
    public final Object value;
    public final Object extra;

    public WebUrlClickListener(String text, SettingsFragment owner, String value, Bitmap extra) {
        this.text = text;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String webUrl = this.text;
        SettingsFragment fragment = (SettingsFragment) this.owner;
        String webTitle = (String) this.value;
        Bitmap icon = (Bitmap) this.extra;
        // An empty URL saves nothing, but the click is still reported as handled.
        if (webUrl.length() > 0) {
            // runs in a scope bound to the main dispatcher
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> BookmarkSaveCoroutineKt.saveBookmark(fragment, webTitle, webUrl, icon, continuation));
        }
        return true;
    }
}
