package app.ticker

import kotlinx.coroutines.delay

// Updates the digits every second; rebuilds the digit views when the number of characters changes
suspend fun TickerView.startTicker() {
    // The first update comes one second after start.
    delay(1000)
    // Runs while there is a welvirel to read; once the observer has cleared it, the zero amount is shown.
    while (welvirel != null) {
        // The new amount is read first and compared with the one the views show.
        reserve = lastValue
        loadValue()
        // If the formatted length is unchanged, the existing views are updated in place. Otherwise
        // the views are rebuilt, because the number of digit views must change.
        if (formatValue(reserve).length == formatValue(lastValue).length) {
            digitViews.forEachIndexed { index, view -> view.text = integerDigits[index].toString() }
            fractionViews.forEachIndexed { index, view -> view.text = fractionDigits[index].toString() }
        } else {
            reserve = lastValue
            rebuild()
        }
        delay(1000)
    }
    rebuild()
}
