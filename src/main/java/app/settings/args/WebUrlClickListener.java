/*
 * Serves two callbacks with the same four fields. As a preference click listener it treats them as
 * URL, fragment, title and icon, and launches BookmarkSaveTask in a coroutine. As the p_2.a_2
 * callback it treats them as query, metrics map, store and builder, runs the query on the given
 * database and converts the cursor through p_2.o.
 */
package app.settings.args;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.preference.Preference;

import b6.n_2;
import b6.p_2;

import com.fennotor.ui.settings.SettingsFragment;


import java.util.Map;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class WebUrlClickListener implements Preference.OnPreferenceClickListener, p_2.a_2 {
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
        // An empty URL launches nothing, but the click is still reported as handled.
        if (webUrl.length() > 0) {
            // runs in a scope bound to the main dispatcher
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new BookmarkSaveTask(fragment, webUrl, webTitle, icon, null));
        }
        return true;
    }

    @Override
    public final Object a(Object obj) {
        p_2 store = (p_2) this.value;
        String query = this.text;
        Map metrics = (Map) this.owner;
        x5.a_2.a_3 builder = (x5.a_2.a_3) this.extra;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The empty argument array means the query takes no bound parameters.
        return (x5.a_2) p_2.o(database.rawQuery(query, new String[0]), new n_2(store, metrics, builder));
    }
}
