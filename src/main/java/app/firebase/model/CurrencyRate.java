/*
 * Holds one currency code and its float rate, both filled from JSON by Gson through the serialized
 * names on the fields. equals and hashCode use the same two fields, so equal objects hash alike.
 * hashCode calls code.hashCode() directly, so it needs code to be set. toString prints the label
 * FmCurrencyRate rather than the class name.
 */
package app.firebase.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyRate {

    @SerializedName("code")
    private String code;

    @SerializedName("rate")
    private float rate;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FmCurrencyRate(code=");
        sb.append(this.code);
        sb.append(", rate=");
        sb.append(this.rate);
        sb.append(')');
        return sb.toString();
    }

    public final String getCode() {
        return this.code;
    }

    public final float getRate() {
        return this.rate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrencyRate)) {
            return false;
        }
        CurrencyRate currencyRate = (CurrencyRate) obj;
        if (!Intrinsics.areEqual(this.code, currencyRate.code)) {
            return false;
        }
        // The boxed comparison goes through Float.equals, so NaN equals NaN and 0.0f differs from
        // -0.0f, unlike the == operator on primitives.
        return Intrinsics.areEqual(Float.valueOf(this.rate), Float.valueOf(currencyRate.rate));
    }

    @Override
    public final int hashCode() {
        // The code's hash is multiplied by 31 and then the rate's hash is added, following the
        // same field order as equals.
        return Float.hashCode(this.rate) + (this.code.hashCode() * 31);
    }
}
