/*
 * a() returns the ja_2 chain value; j() gives a new TreeMap, so keys iterate in natural order and
 * must be mutually comparable.
 */
package com.google.gson.internal;

import e7.ja_2;

import java.util.TreeMap;

import l7.w0_2;
import l7.x0;
import l7.y0_2;

public final class h_2 implements w, w0_2 {
    public static final h_2 u = new h_2();

    @Override
    public Object a() {
        x0<Long> flag = y0_2.b;
        return ja_2.v.u.a().a();
    }

    @Override
    public Object j() {
        return new TreeMap<>();
    }
}
