package app.model;

import app.eventloop.d0_2;

/**
 * discount is stored as given; no sign or range is checked here.
 */
public final class Coupon {
    public final String code;
    public final double discount;

    public Coupon(String code, double discount) {
        d0_2.i(code, "code");
        this.code = code;
        this.discount = discount;
    }
}
