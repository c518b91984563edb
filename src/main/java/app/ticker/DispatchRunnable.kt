package app.ticker

import android.content.Context
import android.widget.LinearLayout
import app.logging.AppLogger
import app.util.CommonUtils
import com.robinhood.ticker.TickerView as TickerDigitView

/**
 * The job is chosen by kind. arg0 to arg3 are cast per branch, so the argument
 * order must match that branch or the cast throws. Kind 0 sizes a ticker digit; the
 * library kinds (1 schedules an event, any other initializes the store) are in DispatchRunnable_internals.kt.
 */
class DispatchRunnable(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val kind: Int) : Runnable {

    override fun run() {

        when (kind) {
            0->{
                val postView = arg0 as TickerDigitView
                val theContext = arg1 as Context
                val theTicker = arg2 as String
                val theTickerView = arg3 as TickerView

                val params = postView.getLayoutParams() as LinearLayout.LayoutParams
                params.marginStart = CommonUtils.dpToPx(theContext, 1f).toInt()
                params.marginEnd = CommonUtils.dpToPx(theContext, 1f).toInt()
                // Width is set only for single-character text. Height is always 1.2 times
                // tickerWidth, so a 20dp width gives a 24dp height.
                if (theTicker.length <= 1) params.width =  CommonUtils.dpToPx(theContext, theTickerView.tickerWidth).toInt()
                params.height = CommonUtils.dpToPx(theContext, theTickerView.tickerWidth*1.2f).toInt()
                postView.setLayoutParams(params)
                AppLogger.logError("check post: "+postView.text)

            }
        }
    }
}
