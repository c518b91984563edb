/*
 * MultiTaskRunner packs many unrelated one-method callbacks into one class. The constructor stores
 * a receiver object and an int kind, and each interface method casts the receiver to the type it
 * needs. Methods a, c and h switch on kind to choose a branch. The other methods ignore kind and
 * assume a single receiver type, so a runner only works through the interface method that matches
 * the object it was built with. The branches cover a gzip JSON POST with status mapping, grouping
 * cursor rows into sets, IME content insertion, task chaining, a country picker and a 50-document
 * index backfill.
 */
package app.dispatch2;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.u0_2;
import androidx.preference.Preference;

import b6.p_2;

import app.eventloop.r0_2;

import com.fennotor.R;
import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;
import com.fennotor.ui.settings.welvirel.OccLoginDialogFragment;
import com.fennotor.ui.settings.searchengines.SearchSettingsFragment;

import app.pridenex.CountryCode;

import d3.i_2;

import analytics.Analytics;
import d7.zc_2;

import app.databinding.ImportWalletBindingBase;

import fc.t_2;

import ib.c0_2;
import ib.g_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jb.k_2;

import jc.a0_2;

import k0.b0_2;
import k0.c_2;

import app.logging.AppLogger;

import mb.s_2;

import app.dispatch2.e_2;
import app.dispatch2.f_2;

import nb.j_2;

import r7.h_2;
import r7.l_2;

import s5.n_2;

/**
 * Shared callback object: {@link #kind} selects which behaviour runs on the captured {@link #receiver}.
 */
public final class MultiTaskRunner implements e_2, k.a_2, i_2, u0_2.a_2, Preference.d_2, c6.b_2.a_2, p_2.c_2, p_2.a_2, h_2, x9.a_2,
        r7.a_2, sb.a_2.a_3, j_2, nb.h_2, s_2.a_2 {
    /**
     * Chooses the branch in a (5, 8, else default), c (12, else default) and h (9, 17, 18, else
     * default); any other value falls into the default branch of those methods.
     */
    public final int kind;
    /**
     * Captured once and cast on every call, so a receiver of the wrong type for the invoked method
     * fails with ClassCastException.
     */
    public final Object receiver;

    /**
     * The object comes first and the kind second, the reverse of the field order.
     */
    public MultiTaskRunner(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    /**
     * Delegates to the receiver's b(); the kind is not consulted.
     */
    @Override
    public final Object e() {
        return ((b6.c_2) this.receiver).b();
    }

    /**
     * The outer try catches every throwable, including checked IOException from the network
     * branch, and rethrows it unchanged through sneakyThrow, so callers see the original exception
     * type even though the signature declares none.
     */
    @Override
    public final Object a(Object obj) {
        try {
            switch (this.kind) {
                // Sends one request and maps the outcome to a result of (status code, redirect URL
                // or null, long). Connection or host lookup failure gives 500, a failure while
                // encoding or writing the body gives 400, 301/302/307 return the Location URL,
                // other non-200 codes return just the code, and 200 reads the long from the body.
                case 5: {
                    r5.b_2 transportBackend = (r5.b_2) this.receiver;
                    r5.b_2.a_2 request = (r5.b_2.a_2) obj;
                    y5.a_2.e("Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's field g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(transportBackend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed by the connection so that the 3xx branch below
                    // can hand the Location back to the caller instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.6"));
                    // The body is gzip-compressed to match this header; Accept-Encoding invites a
                    // gzip reply, which the 200 branch unwraps.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    // The API key header is sent only when the request carries one.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Only the write phase is covered by the 500/400 mapping; ConnectException and
                    // UnknownHostException are IOException subclasses caught first, so an
                    // unreachable host yields 500 rather than 400.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            // Writer chain is buffered writer to gzip to connection output. Each
                            // stream is closed innermost first, and a failure on close is attached
                            // as suppressed to the primary throwable.
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                transportBackend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th2) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th3) {
                                    th2.addSuppressed(th3);
                                }
                                throw th2;
                            }
                            // Closing the gzip stream writes its trailer, so the body is complete
                            // before the response code is requested.
                            gZIPOutputStream.close();
                        } catch (Throwable th4) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th5) {
                                    th4.addSuppressed(th5);
                                }
                            }
                            throw th4;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        y5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new r5.b_2.b_3(500, null, 0L);
                    } catch (za.b_2 | IOException e2) {
                        y5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new r5.b_2.b_3(400, null, 0L);
                    }
                    // Reading the status sits outside the mapped try, so an IOException here
                    // propagates through sneakyThrow instead of becoming 400 or 500.
                    int responseCode = httpURLConnection.getResponseCode();
                    y5.a_2.e("Status Code: %d", Integer.valueOf(responseCode));
                    y5.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    y5.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Only these three redirect codes carry a URL back; 308, for example, goes to
                    // the next branch and returns (308, null, 0).
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        return new r5.b_2.b_3(responseCode, new URL(headerField), 0L);
                    } else if (responseCode != 200) {
                        return new r5.b_2.b_3(responseCode, null, 0L);
                    } else {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        r5.b_2.b_3 response;
                        try {
                            // Decompresses only when the server says the reply is gzip; any other
                            // encoding is read as-is.
                            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // The long in the result is field a of the object parsed from the
                                // body by n_2.a.
                                response = new r5.b_2.b_3(responseCode, null, ((s5.h_2) n_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a);
                            } catch (Throwable th6) {
                                if (gZIPInputStream != null) {
                                    try {
                                        gZIPInputStream.close();
                                    } catch (Throwable th7) {
                                        th6.addSuppressed(th7);
                                    }
                                }
                                throw th6;
                            }
                            // Inner stream closes before the raw input stream, again keeping close
                            // failures as suppressed exceptions.
                            if (gZIPInputStream != null) {
                                gZIPInputStream.close();
                            }
                        } catch (Throwable th8) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th9) {
                                    th8.addSuppressed(th9);
                                }
                            }
                            throw th8;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }
                }
                // Groups rows by the long in column 0 into the receiver map, creating each set on
                // first sight of a key. Example: rows (7,"x","y") and (7,"z","w") leave map {7:
                // set of two entries}. The cursor is read from its current position to the end and
                // is not closed here.
                case 8: {
                    Map map = (Map) this.receiver;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        // The key is boxed to Long both for get and for put, so later rows with
                        // the same number find the set made earlier.
                        Set set = (Set) map.get(j);
                        if (set == null) {
                            set = new HashSet();
                            map.put(j, set);
                        }
                        set.add(new p_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    // The result lives only in the receiver map; the return value is always null.
                    return null;
                }
                // A null cursor yields a null overlay. Otherwise column 0 is read as bytes, passed
                // through t_2.X and parsed. A parse failure is logged to Analytics and then ends
                // the call with a throw.
                default: {
                    c0_2 overlayCache = (c0_2) this.receiver;
                    Cursor cursor = (Cursor) obj;
                    kb.e_2 overlay = null;
                    if (cursor != null) {
                        try {
                            overlay = overlayCache.b.a.b(t_2.X(cursor.getBlob(0)));
                        } catch (a0_2 e) {
                            Analytics.f("Overlay failed to parse: %s", e);
                            throw null;
                        }
                    }
                    return overlay;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so the caller sees the original exception, checked or
            // not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles content committed from an input method into the receiver view and returns false only
     * when the permission request fails. Otherwise it returns true when b0_2.l returns null for
     * the built payload.
     */
    public final boolean b(f_2 inputContentWrapper, int flags, Bundle bundle) {
        View view = (View) this.receiver;
        // The permission step and the extra bundle entry run only on API 25 and later and only
        // when bit 1 of flags is set.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentWrapper.a.c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentWrapper.a.a();
            // A copy is made so the caller's bundle is not changed; a null bundle becomes a fresh
            // empty one.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            bundle = bundle2;
        }
        // The clip is built from the content's description plus one item taken from b() of the
        // wrapped content.
        ClipData clipData = new ClipData(inputContentWrapper.a.getDescription(), new ClipData.Item(inputContentWrapper.a.b()));
        // API 31 and later uses one builder class and older levels the other; both receive the
        // clip and source 2.
        c_2.b_2 builder = Build.VERSION.SDK_INT >= 31 ? new c_2.a_2(clipData, 2) : new c_2.c_3(clipData, 2);
        builder.b(inputContentWrapper.a.d());
        builder.a(bundle);
        return b0_2.l(view, builder.g()) == null;
    }

    /**
     * Kind 12 stores the completed value in the receiver's field b. Every other kind installs it
     * as the host's listener and, when it is non-null, passes it the host's y at once.
     */
    @Override
    public final void c(sb.b_2 completion) {
        switch (this.kind) {
            case 12:
                ((ka.d_2) this.receiver).b.set((o9.b_2) completion.get());
                return;
            default:
                fb.b_2 listenerHost = (fb.b_2) this.receiver;
                // Holding the host's lock keeps the assignment of w and the a(y) call together
                // with respect to other code that synchronizes on the same host.
                synchronized (listenerHost) {
                    o9.b_2 nativeListener = (o9.b_2) completion.get();
                    listenerHost.w = nativeListener;
                    if (nativeListener != null) {
                        nativeListener.a(listenerHost.y);
                    }
                }
                return;
        }
    }

    /**
     * Forwards the click to the fragment's static handler and returns its result.
     */
    @Override
    public final boolean d(Preference preference) {
        return SearchSettingsFragment.handlePreferenceClick((SearchSettingsFragment) this.receiver, preference);
    }

    /**
     * Billing updates are logged and passed to the fragment. Any exception from handlePurchases is
     * caught so it does not leave the callback, and it is reported twice with the same text.
     */
    @Override
    public final void f(d3.e_2 billingResult, List purchases) {
        NDCRedirectionsFragment fragment = (NDCRedirectionsFragment) this.receiver;
        AppLogger.INSTANCE.logError("onPurchasesUpdated " + billingResult + "  " + purchases);
        try {
            fragment.handlePurchases(billingResult, purchases);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            Analytics errorLog = Analytics.getInstance();
            StringBuilder message = new StringBuilder("Exception on handlePurchases - Error (setUpBillingClient) - ");
            Throwable cause = e.getCause();
            StackTraceElement[] stackTrace2;
            StackTraceElement stackTraceElement2;
            // Text is the fixed prefix, the line number of the cause's sixth stack frame or "null"
            // when there is no cause, " - ", and the exception message. Example: no cause and
            // message "m" gives "...(setUpBillingClient) - null - m".
            errorLog.log(message.append((cause == null || (stackTrace2 = cause.getStackTrace()) == null || (stackTraceElement2 = stackTrace2[5]) == null) ? null : Integer.valueOf(stackTraceElement2.getLineNumber())).append(" - ").append(e.getMessage()).toString());
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "NDC Redirections Fragment Screen");
            StringBuilder errorMessage = new StringBuilder().append("Exception on handlePurchases - Error (setUpBillingClient) - ");
            Throwable cause2 = e.getCause();
            StackTraceElement[] stackTrace;
            StackTraceElement stackTraceElement;
            // Same text as above, rebuilt for the event bundle sent as "error_catch" together with
            // the screen name.
            bundle.putString("error", errorMessage.append((cause2 == null || (stackTrace = cause2.getStackTrace()) == null || (stackTraceElement = stackTrace[5]) == null) ? null : Integer.valueOf(stackTraceElement.getLineNumber())).append(" - ").append(e.getMessage()).toString());
            com.google.gson.internal.d_2.s("error_catch", bundle);
        }
    }

    /**
     * Passes the saved-state bundle to the receiver's field a.
     */
    @Override
    public final void g(Bundle outState) {
        ((v9.b_2) this.receiver).a.g(outState);
    }

    /**
     * Returns the receiver's writable database; the kind is not consulted.
     */
    public final Object i() {
        return ((b6.t_2) this.receiver).getWritableDatabase();
    }

    /**
     * Continuation that returns the next task; the branch depends on kind, and some branches
     * ignore the receiver or the argument.
     */
    @Override
    public final r7.i_2 h(Object obj) {
        switch (this.kind) {
            case 9:
                q9.b_2 owner = (q9.b_2) this.receiver;
                u8.d_2 it = (u8.d_2) obj;
                // Hands owner.d and a p2.d_2, built from the owner and a zc_2 wrapping it.a(), to
                // l_2.c and returns that task.
                return l_2.c(owner.d, new p2.d_2(owner, new zc_2(it.a(), 3, null), 3));
            case 17:
                // An App Check error is logged and turned into a task holding null, so the chain
                // continues instead of failing; the receiver is not used here.
                if (((j9.d_2) obj).a() != null) {
                    Log.w("FirebaseContextProvider", new StringBuilder("Error getting App Check token. Error: ").append(((j9.d_2) obj).a()).toString());
                    return l_2.e(null);
                }
                return l_2.e(((j9.d_2) obj).b());
            case 18:
                dc.a_2 config = (dc.a_2) this.receiver;
                // Both config tasks are obtained before combining. The continuation runs on
                // config.b and gets both tasks through z5.a_2.
                r7.i_2<ec.c_2> firstConfigTask = config.c.b();
                r7.i_2<ec.c_2> secondConfigTask = config.d.b();
                return l_2.h(firstConfigTask, secondConfigTask).k(config.b, new z5.a_2(config, firstConfigTask, secondConfigTask, 4));
            // Ignores the argument and returns a task holding the captured receiver.
            default:
                com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.receiver;
                return l_2.e(response);
        }
    }

    /**
     * Country picker for the login dialog. A known item sets the view model's country, writes the
     * dial prefix into errorText and sets the placeholder of passwordLayout; only UK and TR get a
     * sample number.
     */
    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        final OccLoginDialogFragment fragment = (OccLoginDialogFragment) this.receiver;
        ImportWalletBindingBase importWalletBindingBase = fragment.binding;
        // The text colour is reset on every click, before and whatever the item chosen.
        importWalletBindingBase.errorText.setTextColor(-16777216);
        // An item id not listed here changes neither country, prefix nor placeholder, but still
        // gets the colour reset and icon update.
        switch (menuItem.getItemId()) {
            case R.id.countryAU:
                fragment.getViewModel().selectedCountry.l(CountryCode.AU);
                ImportWalletBindingBase importWalletBindingBase2 = fragment.binding;
                importWalletBindingBase2.errorText.setText("+61");
                ImportWalletBindingBase importWalletBindingBase3 = fragment.binding;
                importWalletBindingBase3.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryCA:
                fragment.getViewModel().selectedCountry.l(CountryCode.CA);
                ImportWalletBindingBase importWalletBindingBase4 = fragment.binding;
                importWalletBindingBase4.errorText.setText("+1");
                ImportWalletBindingBase importWalletBindingBase5 = fragment.binding;
                importWalletBindingBase5.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryUS:
                fragment.getViewModel().selectedCountry.l(CountryCode.US);
                ImportWalletBindingBase importWalletBindingBase6 = fragment.binding;
                importWalletBindingBase6.errorText.setText("+1");
                ImportWalletBindingBase importWalletBindingBase7 = fragment.binding;
                importWalletBindingBase7.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryUK:
                fragment.getViewModel().selectedCountry.l(CountryCode.UK);
                ImportWalletBindingBase importWalletBindingBase8 = fragment.binding;
                importWalletBindingBase8.errorText.setText("+44");
                ImportWalletBindingBase importWalletBindingBase9 = fragment.binding;
                importWalletBindingBase9.passwordLayout.setPlaceholderText("7xxxxxxxxx");
                break;
            case R.id.countryIN:
                fragment.getViewModel().selectedCountry.l(CountryCode.IN);
                ImportWalletBindingBase importWalletBindingBase10 = fragment.binding;
                importWalletBindingBase10.errorText.setText("+91");
                ImportWalletBindingBase importWalletBindingBase11 = fragment.binding;
                importWalletBindingBase11.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryFR:
                fragment.getViewModel().selectedCountry.l(CountryCode.FR);
                ImportWalletBindingBase importWalletBindingBase12 = fragment.binding;
                importWalletBindingBase12.errorText.setText("+33");
                ImportWalletBindingBase importWalletBindingBase13 = fragment.binding;
                importWalletBindingBase13.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryDE:
                fragment.getViewModel().selectedCountry.l(CountryCode.DE);
                ImportWalletBindingBase importWalletBindingBase14 = fragment.binding;
                importWalletBindingBase14.errorText.setText("+49");
                ImportWalletBindingBase importWalletBindingBase15 = fragment.binding;
                importWalletBindingBase15.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryKR:
                fragment.getViewModel().selectedCountry.l(CountryCode.KR);
                ImportWalletBindingBase importWalletBindingBase16 = fragment.binding;
                importWalletBindingBase16.errorText.setText("+82");
                ImportWalletBindingBase importWalletBindingBase17 = fragment.binding;
                importWalletBindingBase17.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryJP:
                fragment.getViewModel().selectedCountry.l(CountryCode.JP);
                ImportWalletBindingBase importWalletBindingBase18 = fragment.binding;
                importWalletBindingBase18.errorText.setText("+81");
                ImportWalletBindingBase importWalletBindingBase19 = fragment.binding;
                importWalletBindingBase19.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryMA:
                fragment.getViewModel().selectedCountry.l(CountryCode.MA);
                ImportWalletBindingBase importWalletBindingBase20 = fragment.binding;
                importWalletBindingBase20.errorText.setText("+212");
                ImportWalletBindingBase importWalletBindingBase21 = fragment.binding;
                importWalletBindingBase21.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryEG:
                fragment.getViewModel().selectedCountry.l(CountryCode.EG);
                ImportWalletBindingBase importWalletBindingBase22 = fragment.binding;
                importWalletBindingBase22.errorText.setText("+20");
                ImportWalletBindingBase importWalletBindingBase23 = fragment.binding;
                importWalletBindingBase23.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryDZ:
                fragment.getViewModel().selectedCountry.l(CountryCode.DZ);
                ImportWalletBindingBase importWalletBindingBase24 = fragment.binding;
                importWalletBindingBase24.errorText.setText("+213");
                ImportWalletBindingBase importWalletBindingBase25 = fragment.binding;
                importWalletBindingBase25.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryNG:
                fragment.getViewModel().selectedCountry.l(CountryCode.NG);
                ImportWalletBindingBase importWalletBindingBase26 = fragment.binding;
                importWalletBindingBase26.errorText.setText("+234");
                ImportWalletBindingBase importWalletBindingBase27 = fragment.binding;
                importWalletBindingBase27.passwordLayout.setPlaceholderText("");
                break;
            case R.id.countryTR:
                fragment.getViewModel().selectedCountry.l(CountryCode.TR);
                ImportWalletBindingBase importWalletBindingBase28 = fragment.binding;
                importWalletBindingBase28.errorText.setText("+90");
                ImportWalletBindingBase importWalletBindingBase29 = fragment.binding;
                importWalletBindingBase29.passwordLayout.setPlaceholderText("5xxxxxxxxx");
                break;
            case R.id.countryRO:
                fragment.getViewModel().selectedCountry.l(CountryCode.RO);
                ImportWalletBindingBase importWalletBindingBase30 = fragment.binding;
                importWalletBindingBase30.errorText.setText("+40");
                ImportWalletBindingBase importWalletBindingBase31 = fragment.binding;
                importWalletBindingBase31.passwordLayout.setPlaceholderText("");
                break;
        }
        // The icon always mirrors the clicked item, even for an unmatched id.
        ImportWalletBindingBase importWalletBindingBase32 = fragment.binding;
        importWalletBindingBase32.statusIcon.setImageDrawable(menuItem.getIcon());
    }

    /**
     * Copies a finished task's outcome into the receiver completion source: a success passes n()
     * to d, anything else passes m() to c.
     */
    @Override
    public final Object l(r7.i_2 task) {
        r7.j_2 taskCompletionSource = (r7.j_2) this.receiver;
        if (task.r()) {
            taskCompletionSource.d(task.n());
            return null;
        }
        Exception exception = task.m();
        // A task that is not successful must carry an exception; a null here makes requireNonNull
        // throw instead of completing the source.
        Objects.requireNonNull(exception);
        taskCompletionSource.c(exception);
        return null;
    }

    /**
     * Backfills indexes collection by collection with a budget of 50 documents and returns how
     * many were processed. Example: the first collection yields 30 and the second 20, so remaining
     * reaches 0 and 50 is returned; if the second lookup gives null, 30 is returned.
     */
    @Override
    public final Object get() {
        ib.e_2 indexBackfiller = (ib.e_2) this.receiver;
        g_2 backfillClient = indexBackfiller.c;
        HashSet hashSet = new HashSet();
        int remaining = 50;
        // The loop also stops when d.f() returns null or repeats a collection already handled in
        // this call, which keeps it from cycling.
        while (remaining > 0) {
            String collection = indexBackfiller.d.f();
            if (collection == null || hashSet.contains(collection)) {
                break;
            }
            r0_2.e(1, "IndexBackfiller", "Processing collection: %s", collection);
            // Start from the earliest offset among the collection's indexes.
            k_2.a_2 stamp = null;
            Iterator<k_2> it = indexBackfiller.d.c(collection).iterator();
            while (it.hasNext()) {
                k_2.a_2 indexStamp = it.next().c().a();
                if (stamp == null || indexStamp.compareTo(stamp) < 0) {
                    stamp = indexStamp;
                }
            }
            // A collection with no indexes starts from the constant u.
            if (stamp == null) {
                stamp = k_2.a_2.u;
            }
            // At most remaining documents are read from the stamp onward; d.e() is called right
            // after the read.
            la.c_2<jb.h_2, jb.f_2> documents = backfillClient.d(backfillClient.a.a(collection, stamp, remaining), new HashSet<>());
            indexBackfiller.d.e();
            if (documents.isEmpty()) {
                // With nothing read, the stamp stored below comes from b.c() rather than from a
                // document.
                stamp = k_2.a_2.f(indexBackfiller.b.c());
            } else {
                // The largest stamp among the documents read is kept, so the stored position moves
                // past every document processed.
                for (Map.Entry<jb.h_2, jb.f_2> entry : documents) {
                    k_2.a_2 documentStamp = k_2.a_2.i(entry.getValue());
                    if (documentStamp.compareTo(stamp) > 0) {
                        stamp = documentStamp;
                    }
                }
            }
            // Persisting the stamp before counting means the next call resumes from it for this
            // collection.
            indexBackfiller.d.g(collection, stamp);
            // Spends the budget by the number of documents actually read.
            remaining -= documents.size();
            hashSet.add(collection);
        }
        return 50 - remaining;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so no check happens at run time. The RuntimeException
        // return type only lets callers write "throw sneakyThrow(x)" so the compiler treats that
        // path as ending.
        throw (T) thrown;
    }
}
