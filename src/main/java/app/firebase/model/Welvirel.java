/*
 * Describes an accumulation period read from JSON: a start timestamp, an optional end timestamp, a
 * per-hour increment and a list of CurrencyRate entries. The end is a boxed Long, so a missing
 * value stays null, while the primitive start falls back to 0. equals compares all four fields,
 * and the list comparison goes element by element through CurrencyRate.equals. hashCode
 * dereferences currencyRates, so the list must be set.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Welvirel {

    @SerializedName("started_at_timestamp")
    private long startedAtTimestamp;

    /**
     * null when the JSON has no end value; equals and hashCode both treat null explicitly.
     */
    @SerializedName("ended_at_timestamp")
    private Long endedAtTimestamp;

    @SerializedName("increment_penny_per_hour")
    private double incrementPennyPerHour;

    @SerializedName("currency_rates")
    private List<CurrencyRate> currencyRates;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FmWelvirel(startedAtTimestamp=");
        sb.append(this.startedAtTimestamp);
        sb.append(", endedAtTimestamp=");
        sb.append(this.endedAtTimestamp);
        sb.append(", incrementPennyPerHour=");
        sb.append(this.incrementPennyPerHour);
        sb.append(", currencyRates=");
        sb.append(this.currencyRates);
        sb.append(')');
        return sb.toString();
    }

    public final List<CurrencyRate> getCurrencyRates() {
        return this.currencyRates;
    }

    public final Long getEndedAtTimestamp() {
        return this.endedAtTimestamp;
    }

    public final double getIncrementPennyPerHour() {
        return this.incrementPennyPerHour;
    }

    public final long getStartedAtTimestamp() {
        return this.startedAtTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Welvirel)) {
            return false;
        }
        Welvirel welvirel = (Welvirel) obj;
        if (this.startedAtTimestamp != welvirel.startedAtTimestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endedAtTimestamp, welvirel.endedAtTimestamp)) {
            return false;
        }
        // Boxed Double comparison uses Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(Double.valueOf(this.incrementPennyPerHour), Double.valueOf(welvirel.incrementPennyPerHour))) {
            return false;
        }
        return Intrinsics.areEqual(this.currencyRates, welvirel.currencyRates);
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.startedAtTimestamp);
        Long endedAt = this.endedAtTimestamp;
        // The order is ((start*31 + endHash)*31 + incrementHash)*31 + ratesHash. A null end
        // contributes 0, and the list hash is built from each CurrencyRate hash.
        return this.currencyRates.hashCode() + ((Double.hashCode(this.incrementPennyPerHour) + ((((endedAt == null ? 0 : endedAt.hashCode()) + (hashCode * 31)) * 31)) * 31));
    }
}
