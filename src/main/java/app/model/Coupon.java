/*
 * Pairs a required coupon code with a discount; equality stays identity-based because equals is
 * not overridden.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Coupon {
    public final String code;
    public final double discount;

    public Coupon(String code, double discount) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.discount = discount;
    }
}
