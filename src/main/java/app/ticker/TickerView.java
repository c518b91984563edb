/*
 * Shows a money amount as a row of per-character scrolling views from the com.robinhood.ticker
 * library: a currency symbol, the integer digits, a point and two fraction digits. rebuild reads
 * the current Welvirel's amount through loadValue and formatValue into the digit lists, then makes
 * one view per character; with no Welvirel it shows 0000.00. When the view becomes visible and the
 * Welvirel has no end timestamp, a main-thread coroutine runs TickerLoopCoroutineKt.startTicker,
 * and hiding or detaching cancels it. Optionally it observes WelvirelManager's LiveData and stores
 * each emitted Welvirel.
 */
package app.ticker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.logging.AppLogger;

import com.fennotor.R;


import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.model.Welvirel;

import app.pridenex.WelvirelManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class TickerView extends LinearLayout {

    public static final int ZERO = 0;
    /**
     * Characters of the integer part of the formatted amount, in display order; rebuild makes one
     * digit view per entry.
     */
    public final ArrayList integerDigits;
    /**
     * Font size times the display's scaledDensity, fixed at construction; later setFontSize calls
     * do not change it. Example: 20 × 3.0 gives 60.
     */
    public final float scaledFontSize;
    public float fontSize;
    public float tickerWidth;
    public final LifecycleOwner viewLifecycleOwner;
    /**
     * Job of the running ticker loop, or null before the first start; replaced on each visible
     * event and cancelled on hide or detach.
     */
    public Job tickerCoroutine;
    /**
     * Views for integerDigits in the same order; the currency symbol and point views are not kept
     * here.
     */
    public final ArrayList<com.robinhood.ticker.TickerView> digitViews;
    public final ArrayList fractionDigits;
    public final ArrayList<com.robinhood.ticker.TickerView> fractionViews;
    public Welvirel welvirel;
    /**
     * Amount read by the latest loadValue call.
     */
    public double lastValue;
    public double reserve;

    /**
     * Builds a ticker with no lifecycle owner that does not observe WelvirelManager; the context
     * must still be an Activity.
     */
    public TickerView(Context context, Welvirel startingWelvirel, float fontSize, float tickerWidth) {
        this(context, startingWelvirel, fontSize, tickerWidth, null, false);
    }

    public TickerView(Context context, Welvirel startingWelvirel, float fontSize, float tickerWidth, LifecycleOwner viewLifecycleOwner, boolean observeNewOwlcumulators) {
        super(context);
        integerDigits = new ArrayList();
        fractionDigits = new ArrayList();
        digitViews = new ArrayList();
        fractionViews = new ArrayList();
        welvirel = startingWelvirel;
        this.fontSize = fontSize;
        this.tickerWidth = tickerWidth;
        this.viewLifecycleOwner = viewLifecycleOwner;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Throws ClassCastException unless the context is an Activity, because the display metrics
        // are read from its window manager.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.scaledDensity;
        scaledFontSize = fontSize * density;
        if (observeNewOwlcumulators) {
            LiveData<Welvirel> data = WelvirelManager.INSTANCE.getWelvirelLiveData();
            // Observing needs a lifecycle owner, so a null owner throws here when
            // observeNewOwlcumulators is true.
            Intrinsics.checkNotNull(viewLifecycleOwner);
            data.observe(viewLifecycleOwner, (welvirel) -> {
                AppLogger.INSTANCE.logDebug("new Observed welvirel: welvirel=" + welvirel);
                // A null emission empties all four lists before storing null, so a later rebuild
                // starts from the 0000.00 placeholder.
                if (welvirel == null) {
                    this.digitViews.clear();
                    this.integerDigits.clear();
                    this.fractionViews.clear();
                    this.fractionDigits.clear();
                }
                // Only stores the value; rebuild is not called here.
                this.setWelvirel(welvirel);
            });
        }

        rebuild();

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        Resources res = context.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "context.resources");
        DisplayMetrics metrics = res.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(metrics, "resources.displayMetrics");
        // densityDpi / 160 gives pixels per dp, so the 4 dp padding becomes 12 px at 480 dpi.
        float dpValue = metrics.densityDpi / 160.0f;
        int minPadding = (int) (4 * dpValue);
        setPadding(minPadding, minPadding, minPadding, minPadding);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        String str;
        if (visibility == View.GONE) {
            str = "GONE";
        } else if (visibility == View.INVISIBLE) {
            str = "INVISIBLE";
        } else if (visibility == View.VISIBLE) {
            str = "Visible";
        } else {
            str = "";
        }
        AppLogger.INSTANCE.logDebug("aak- onVisibilityChanged(changedView, " + str + ')');
        // Visible starts the loop; GONE, INVISIBLE and any other value cancel it.
        if (visibility == View.VISIBLE) {
            Welvirel owlc = this.welvirel;
            // Only tick while the welvirel is still running
            if (owlc != null && owlc.endedAtTimestamp == null) {
                if (owlc != null) {
                    // A new main-thread scope is made each time the view becomes visible. The job is kept
                    // so hiding or detaching can cancel it.
                    if (tickerCoroutine != null) {
                        // The earlier job is cancelled first, so a repeated visible event does not
                        // leave the old loop running beside the new one.
                        tickerCoroutine.cancel(null);
                    }
                    // The main dispatcher runs startTicker on the UI thread, where it can touch
                    // views.
                    CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    tickerCoroutine = BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TickerLoopCoroutineKt.startTicker(this, continuation));
                }
            }
        } else {
            Job tickerJob = tickerCoroutine;
            if (tickerJob != null) {
                tickerJob.cancel(null);
            }
        }
    }

    public final com.robinhood.ticker.TickerView createDigitView(Context context, String newText) {
        com.robinhood.ticker.TickerView char_ticker_view = new com.robinhood.ticker.TickerView(context);
        // Only the ten digits are in the character list; the symbol and point views get text
        // outside it.
        char_ticker_view.setCharacterLists("9876543210");
        Resources res = context.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "context.resources");
        DisplayMetrics metrics = res.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(metrics, "resources.displayMetrics");
        float dpValue = metrics.densityDpi / 160.0f;
        int padding = (int) (4 * dpValue);
        char_ticker_view.setPadding(padding, padding, padding, padding);
        char_ticker_view.setTextColor(Color.WHITE);
        char_ticker_view.setGravity(Gravity.CENTER);
        char_ticker_view.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_single_ticker_bg));
        // Uses the precomputed scaledFontSize, not fontSize.
        char_ticker_view.setTextSize(scaledFontSize);
        char_ticker_view.setText(newText);
        char_ticker_view.setPreferredScrollingDirection(com.robinhood.ticker.TickerView.ScrollingDirection.UP);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.orbitron);
        char_ticker_view.setTypeface(typeface);
        char_ticker_view.post(new DispatchRunnable(char_ticker_view, context, newText, this, 0));
        return char_ticker_view;
    }

    public final String formatValue(double val) {
        // The pattern pads to at least four integer digits and always writes two decimals, and
        // Locale.UK makes the separator '.', which loadValue splits on. Example: 12.5 gives
        // 0012.50, and 12345.678 gives 12345.68 with five integer digits.
        DecimalFormat decimalFormat = new DecimalFormat("0000.00", DecimalFormatSymbols.getInstance(Locale.UK));
        String result = decimalFormat.format(val);
        Intrinsics.checkNotNullExpressionValue(result, "decimalFormat.format(number)");
        return result;
    }

    public final void rebuild() {
        digitViews.clear();
        fractionViews.clear();
        // All children are removed and recreated, so references to older digit views are stale
        // after this.
        removeAllViews();
        if (welvirel != null) {
            loadValue();
        } else {
            // Placeholder digits for 0000.00 when no Welvirel is set.
            integerDigits.add('0');
            integerDigits.add('0');
            integerDigits.add('0');
            integerDigits.add('0');
            fractionDigits.add('0');
            fractionDigits.add('0');
        }

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The currency symbol of the current country comes first, so the children are symbol,
        // integer digits, point, then fraction digits.
        addView(createDigitView(context, WelvirelManager.INSTANCE.getCurrentCountry().currencySymbol()));

        // Integer digits
        Iterator<Character> iterator = integerDigits.iterator();
        while (iterator.hasNext()) {
            char digit = iterator.next();
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            com.robinhood.ticker.TickerView view = createDigitView(context2, String.valueOf(digit));
            digitViews.add(view);
            addView(view);
        }

        // Decimal point
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        addView(createDigitView(context3, "."));

        // Fraction digits
        Iterator<Character> fraction = fractionDigits.iterator();
        while (fraction.hasNext()) {
            char fractionalDigit = fraction.next();
            Context context4 = getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            com.robinhood.ticker.TickerView view2 = createDigitView(context4, String.valueOf(fractionalDigit));
            fractionViews.add(view2);
            addView(view2);
        }
    }

    public final void loadValue() {
        Welvirel localOwlc = this.welvirel;
        // Callers must ensure an welvirel is set. rebuild checks this before calling.
        Intrinsics.checkNotNull(localOwlc);
        // Example: an amount of 7.256 formats to 0007.26, giving integer digits 0,0,0,7 and
        // fraction digits 2,6.
        double value = localOwlc.calculateAmount();
        lastValue = value;

        String valueString = formatValue(value);

        // Both lists are cleared so that each load replaces the digits instead of appending to
        // them.
        integerDigits.clear();
        fractionDigits.clear();

        integerDigits.addAll(StringsKt.toList(StringsKt.split(valueString, new String[]{"."}, false, 0).get(0)));
        // Index 1 exists because the pattern always emits a point followed by two digits.
        fractionDigits.addAll(StringsKt.toList(StringsKt.split(valueString, new String[]{"."}, false, 0).get(1)));
    }

    public final float getFontSize() {
        return fontSize;
    }

    public final Welvirel getWelvirel() {
        return welvirel;
    }

    public final Job getTickerCoroutine() {
        return tickerCoroutine;
    }

    public final float getTickerWidth() {
        return tickerWidth;
    }

    public final LifecycleOwner getViewLifecycleOwner() {
        return viewLifecycleOwner;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.INSTANCE.logDebug("aak- onDetachedFromWindow");
        // Cancelling on detach stops the loop from updating a view that is no longer in a window.
        Job myCoroutine = tickerCoroutine;
        if (myCoroutine != null) {
            myCoroutine.cancel(null);
        }
    }

    public final void setFontSize(float value) {
        fontSize = value;
    }

    public final void setWelvirel(Welvirel welvirel) {
        this.welvirel = welvirel;
    }

    public final void setTickerCoroutine(Job coroutine) {
        tickerCoroutine = coroutine;
    }

    public final void setTickerWidth(float width) {
        tickerWidth = width;
    }

}
