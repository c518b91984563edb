/*
 * Implements three callbacks on shared singletons: a() casts a t8_2 chain value to int, i() builds
 * a scaled PointF from a reader, and j() returns a new ArrayList on each call.
 */
package com.google.gson.internal;

import android.graphics.PointF;

import e7.t8_2;

import java.util.ArrayList;

import l7.w0_2;
import l7.x0;
import l7.y0_2;

import shapedata.e0_2;

public final class e_2 implements w, w0_2, e0_2 {
    public static final d3.x_2 u = new d3.x_2("NO_DECISION");
    public static final e_2 v = new e_2();
    public static final e_2 w = new e_2();

    @Override
    public Object a() {
        x0<Long> flag = y0_2.b;
        return (int) t8_2.v.a().b();
    }

    /**
     * Token codes 1 and 3 go to z2.o_2.b, code 7 builds the point here, and any other code throws
     * with the token's name. The two g() calls run left to right, so the first becomes x: with
     * values 3 and 4 and scale 2 the point is (6, 8).
     */
    @Override
    public Object i(a3.c_2 reader, float scale) throws a3.a_2 {
        int peek = reader.p();
        if (peek == 1 || peek == 3) {
            return z2.o_2.b(reader, scale);
        } else if (peek == 7) {
            PointF point = new PointF(((float) reader.g()) * scale, ((float) reader.g()) * scale);
            while (reader.e()) {
                reader.z();
            }
            return point;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot convert json to point. Next token is ");
            sb.append(a3.d_2.a(peek));
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public Object j() {
        return new ArrayList<>();
    }
}
