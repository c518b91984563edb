/*
 * Models an accrual from a start time and an optional end, a rate in pennies per hour, and a list
 * of per-currency rate entries. calculateAmount turns elapsed seconds into an amount. formatAmount
 * scales that amount and prints it with a currency symbol. Both methods read the current country
 * from WelvirelManager.INSTANCE on every call, so their results change when that country changes.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.pridenex.WelvirelManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class Welvirel {
    public final long startedAtTimestamp;
    /**
     * A null end means the accrual is still open, and calculateAmount then measures up to the
     * current time.
     */
    public final Long endedAtTimestamp;
    public final double incrementPennyPerHour;
    public final List<Coupon> currencyRates;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Welvirel)) {
                return false;
            }
            Welvirel welvirel = (Welvirel) other;
            if (this.startedAtTimestamp != welvirel.startedAtTimestamp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endedAtTimestamp, welvirel.endedAtTimestamp)) {
                return false;
            }
            if (!Intrinsics.areEqual(Double.valueOf(this.incrementPennyPerHour), Double.valueOf(welvirel.incrementPennyPerHour))) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currencyRates, welvirel.currencyRates)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int startedHash = Long.hashCode(this.startedAtTimestamp) * 31;
        Long endedAt = this.endedAtTimestamp;
        return this.currencyRates.hashCode() + ((Double.hashCode(this.incrementPennyPerHour) + ((startedHash + (endedAt == null ? 0 : endedAt.hashCode())) * 31)) * 31);
    }

    /**
     * Example: 3600 seconds at 360 pennies per hour gives 3600 * 0.1 = 360 pennies. Dividing by
     * 100 gives 3.60, which is then multiplied by the matched rate.
     */
    public final double calculateAmount() {
        Long endedAt = this.endedAtTimestamp;
        // Timestamps are treated as epoch seconds, since the open case divides currentTimeMillis
        // by 1000. A start later than the end or the current time makes the amount negative.
        long elapsedSeconds = (endedAt != null ? endedAt.longValue() : System.currentTimeMillis() / 1000) - this.startedAtTimestamp;
        double sixty = 60;
        double pennyPerHour = this.incrementPennyPerHour;
        Iterator<Coupon> iterator = this.currencyRates.iterator();
        // If no entry's code matches the current currency code, ignoring case, the rate stays 1
        // and the amount is left unconverted. An empty list gives the same result.
        double rate = 1;
        // the last rate matching the current currency wins
        while (iterator.hasNext()) {
            Coupon currencyRate = iterator.next();
            if (StringsKt.equals(currencyRate.code, WelvirelManager.INSTANCE.getCurrentCountry().currencyCode(), true)) {
                rate = currencyRate.discount;
            }
        }
        // pennies per hour -> pennies per second, then pennies -> currency units
        return (((((elapsedSeconds * ((pennyPerHour / sixty) / sixty)) / 100) * rate)));
    }

    public final String formatAmount(double multiplier) {
        String currencySymbol = String.valueOf(WelvirelManager.INSTANCE.getCurrentCountry().currencySymbol());
        // UK symbols fix the decimal separator as a dot regardless of device locale. The pattern
        // rounds to two places with DecimalFormat's default HALF_EVEN mode and uses no grouping
        // separators.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.UK));
        String format = decimalFormat.format(calculateAmount() * multiplier);
        Intrinsics.checkNotNullExpressionValue(format, "decimalFormat.format(number)");
        // "#.00" leaves out the leading zero for amounts below one
        if (StringsKt.startsWith(format, ".", false)) {
            format = "0" + format;
        }
        // Example: with symbol "$", a computed 0.5 and multiplier 2, the format gives "1.00" and
        // this returns "$1.00".
        return (currencySymbol + format);
    }

    public String toString() {
        return ("Welvirel(startedAtTimestamp=" + this.startedAtTimestamp + ", endedAtTimestamp=" + this.endedAtTimestamp + ", incrementPennyPerHour=" + this.incrementPennyPerHour + ", currencyRates=" + this.currencyRates + ')');
    }

    public Welvirel(long startedAtTimestamp, Long endedAtTimestamp, double incrementPennyPerHour, List<Coupon> currencyRates) {
        this.startedAtTimestamp = startedAtTimestamp;
        this.endedAtTimestamp = endedAtTimestamp;
        this.incrementPennyPerHour = incrementPennyPerHour;
        this.currencyRates = currencyRates;
    }
}
