/*
 * Picks digest objects by algorithm name, converts between signed byte and unsigned short arrays
 * of one to three dimensions, and compares such arrays element by element. p turns a name into an
 * eh.a_2 identifier and q turns that identifier into a new gh object, so calling p then q goes
 * from a name to a digest. The array helpers are static and keep no state.
 */
package com.google.gson.internal;

// Library internals (digest and array helpers) that the shrinker merged into d_2; not built. The
// app part of d_2 is in d_2.java.

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.google.firebase.analytics.FirebaseAnalytics;

import e7.i1_2;
import e7.r1_2;
import e7.t8_2;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Objects;

import l7.w0_2;
import l7.x0;
import l7.y0_2;

import app.model.NftThemeOwlFeatures;
import app.model.UserAccount;

import app.settings.AppSettings;

import yg.s0;

import shapedata.e0_2;

public final class d_2 implements w, w0_2, e0_2 {
    public static final d_2 u = new d_2();
    public static final d_2 v = new d_2();

    /**
     * Matching is case-sensitive through equals, so "sha-256" throws IllegalArgumentException. For
     * example "SHA-256" gives an eh.a_2 holding bh.a_2.a with s0.u, which q maps to gh.e_2.
     */
    public static eh.a_2 p(String digestAlg) {
        if (digestAlg.equals("SHA-1")) {
            return new eh.a_2(ch.a_2.a, s0.u);
        }
        if (digestAlg.equals("SHA-224")) {
            return new eh.a_2(bh.a_2.d, s0.u);
        }
        if (digestAlg.equals("SHA-256")) {
            return new eh.a_2(bh.a_2.a, s0.u);
        }
        if (digestAlg.equals("SHA-384")) {
            return new eh.a_2(bh.a_2.b, s0.u);
        }
        if (digestAlg.equals("SHA-512")) {
            return new eh.a_2(bh.a_2.c, s0.u);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("unrecognised digest algorithm: ");
        sb.append(digestAlg);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Checks ai.u against the constants p uses, in the same order, and builds a new gh object per
     * call. If none match, it throws IllegalArgumentException naming ai.u.
     */
    public static fh.d_2 q(eh.a_2 ai) {
        if (ai.u.s(ch.a_2.a)) {
            return new gh.c_2();
        }
        if (ai.u.s(bh.a_2.d)) {
            return new gh.d_2();
        }
        if (ai.u.s(bh.a_2.a)) {
            return new gh.e_2();
        }
        if (ai.u.s(bh.a_2.b)) {
            return new gh.f_2();
        }
        if (ai.u.s(bh.a_2.c)) {
            return new gh.g_2();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("unrecognised OID in digest algorithm identifier: ");
        sb.append(ai.u);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public Object a() {
        x0<Long> flag = y0_2.b;
        // Narrows the value from t8_2.v.a().g() with an int cast and returns it boxed.
        return (int) t8_2.v.a().g();
    }

    /**
     * Kotlin's Intrinsics throws, naming src or dest, when either is null. Then out elements go
     * from bytes at start to dest at i, and System.arraycopy raises any bounds error.
     */
    public static final void b(byte[] bytes, int start, byte[] dest, int i, int out) {
        Intrinsics.checkNotNullParameter(bytes, "src");
        Intrinsics.checkNotNullParameter(dest, "dest");
        System.arraycopy(bytes, start, dest, i, out);
    }

    public static int[] c(int[] array) {
        int[] clone = new int[array.length];
        System.arraycopy(array, 0, clone, 0, array.length);
        return clone;
    }

    /**
     * Keeps the low 8 bits of each short, so 255 becomes -1 and 300 becomes 44. e undoes this for
     * values 0..255.
     */
    public static byte[] d(short[] array) {
        byte[] dest = new byte[array.length];
        for (int i = 0; i < array.length; i++) {
            dest[i] = (byte) array[i];
        }
        return dest;
    }

    /**
     * Masking with 255 reads bytes as unsigned, so -1 becomes 255 and every result lies in 0..255.
     */
    public static short[] e(byte[] array) {
        short[] dest = new short[array.length];
        for (int i = 0; i < array.length; i++) {
            dest[i] = (short) (array[i] & 255);
        }
        return dest;
    }

    /**
     * Sizes every row from m[0]. An empty m throws at m[0], a shorter row throws, and a longer one
     * is cut to m[0].length.
     */
    public static byte[][] f(short[][] m) {
        byte[][] output = (byte[][]) Array.newInstance(byte.class, new int[]{m.length, m[0].length});
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < m[0].length; j++) {
                output[i][j] = (byte) m[i][j];
            }
        }
        return output;
    }

    public static short[][] g(byte[][] m) {
        short[][] output = (short[][]) Array.newInstance(short.class, new int[]{m.length, m[0].length});
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < m[0].length; j++) {
                output[i][j] = (short) (m[i][j] & 255);
            }
        }
        return output;
    }

    /**
     * Same shape rule as f, with the inner sizes taken from m[0] and m[0][0]. g and k mirror f and
     * h, using e's widening.
     */
    public static byte[][][] h(short[][][] m) {
        byte[][][] output = (byte[][][]) Array.newInstance(byte.class, new int[]{m.length, m[0].length, m[0][0].length});
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < m[0].length; j++) {
                for (int k = 0; k < m[0][0].length; k++) {
                    output[i][j][k] = (byte) m[i][j][k];
                }
            }
        }
        return output;
    }

    public static short[][][] k(byte[][][] m) {
        short[][][] output = (short[][][]) Array.newInstance(short.class, new int[]{m.length, m[0].length, m[0][0].length});
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < m[0].length; j++) {
                for (int k = 0; k < m[0][0].length; k++) {
                    output[i][j][k] = (short) (m[i][j][k] & 255);
                }
            }
        }
        return output;
    }

    // Compares every element without exiting early
    public static boolean l(int[] left, int[] right) {
        // Unequal lengths return false at once. Equal lengths walk every element from the end, and
        // two empty arrays are equal.
        if (left.length != right.length) {
            return false;
        }
        boolean result = true;
        for (int i = left.length - 1; i >= 0; i--) {
            result &= left[i] == right[i];
        }
        return result;
    }

    public static boolean m(short[] left, short[] right) {
        if (left.length != right.length) {
            return false;
        }
        boolean result = true;
        for (int i = left.length - 1; i >= 0; i--) {
            result &= left[i] == right[i];
        }
        return result;
    }

    /**
     * Only the outer lengths must match. Row pairs go through m, so a row pair of unequal length
     * makes the result false without stopping the loop.
     */
    public static boolean n(short[][] left, short[][] right) {
        if (left.length != right.length) {
            return false;
        }
        boolean result = true;
        for (int i = left.length - 1; i >= 0; i--) {
            result &= m(left[i], right[i]);
        }
        return result;
    }

    public static boolean o(short[][][] left, short[][][] right) {
        if (left.length != right.length) {
            return false;
        }
        boolean result = true;
        for (int i = left.length - 1; i >= 0; i--) {
            result &= n(left[i], right[i]);
        }
        return result;
    }

    // Maps 0..4 to 1..5, anything else to 0
    public static int t(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        return i == 4 ? 5 : 0;
    }

    @Override
    public Object i(a3.c_2 reader, float scale) throws a3.a_2 {
        // Passes reader and scale straight to z2.o_2.b, and any a3.a_2 it throws propagates.
        return z2.o_2.b(reader, scale);
    }

    @Override
    public Object j() {
        // Returns a new, empty ArrayDeque on each call.
        return new ArrayDeque<>();
    }
}
