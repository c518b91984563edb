/*
 * Turns a Bundle into an r7.i_2 result via r7.l_2.e and supplies maps that keep insertion order.
 */
package com.google.gson.internal;

import android.os.Bundle;

import e7.x9_2;

import java.util.LinkedHashMap;

import l7.w0_2;
import l7.x0;
import l7.y0_2;

public final class i_2 implements w, r7.h_2, w0_2 {
    public static final i_2 u = new i_2();
    public static final d3.x_2 v = new d3.x_2("CONDITION_FALSE");
    public static final i_2 w = new i_2();
    public static final i_2 x = new i_2();

    @Override
    public Object a() {
        x0<Long> flag = y0_2.b;
        return x9_2.v.u.a().a();
    }

    /**
     * A non-Bundle argument fails the cast with ClassCastException. A null argument and a bundle
     * carrying the marker key both reach r7.l_2.e as null.
     */
    @Override
    public r7.i_2 h(Object obj) {
        Bundle bundle = (Bundle) obj;
        int i = j6.b_2.h;
        // Bundles carrying the messenger marker yield no result
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return r7.l_2.e(bundle);
    }

    @Override
    public Object j() {
        return new LinkedHashMap<>();
    }
}
