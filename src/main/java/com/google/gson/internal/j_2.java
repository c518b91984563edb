/*
 * Decodes hexadecimal text into bytes: b validates the input and strips a prefix, then c turns
 * each character into its value from 0 to 15.
 */
package com.google.gson.internal;

import kotlin.jvm.internal.Intrinsics;

import e7.u9_2;

import l7.w0_2;
import l7.x0;
import l7.y0_2;
import kotlin.text.StringsKt;

public final class j_2 implements w, w0_2 {
    public static final j_2 u = new j_2();

    /**
     * Parity is checked before the lowercase "0x" is stripped, which keeps it even; "0X" is not
     * stripped and fails on 'X'. Each pair is the high nibble shifted by 4 plus the low one:
     * "0x1F" gives 16 + 15 = 31, while "FF" gives 255, which is stored as -1. An empty string
     * gives an empty array.
     */
    public static final byte[] b(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        if (str.length() % 2 == 0) {
            if (StringsKt.startsWith(str, "0x", false)) {
                str = str.substring(2);
                Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).substring(startIndex)");
            }
            byte[] bytes = new byte[(str.length() / 2)];
            for (int i = 0; i < str.length(); i += 2) {
                int i2 = i / 2;
                int i3 = i + 1;
                bytes[i2] = (byte) (c(str.charAt(i3)) + (c(str.charAt(i)) << 4));
            }
            return bytes;
        }
        throw new IllegalArgumentException("hex-string must have an even number of digits (nibbles)");
    }

    @Override
    public Object a() {
        x0<Long> flag = y0_2.b;
        return u9_2.v.u.a().a();
    }

    /**
     * Letters subtract the start of their range and add 10, so 'b' is 98 - 97 + 10 = 11. Digits
     * subtract 48, so '7' is 7.
     */
    public static final int c(char c) {
        int i;
        if ('0' > c || '9' < c) {
            int base = 65;
            if ('A' > c || 'F' < c) {
                base = 97;
                if ('a' > c || 'f' < c) {
                    throw new IllegalArgumentException("'" + c + "' is not a valid hex character");
                }
            }
            i = c - base + 10;
        } else {
            i = c - 48;
        }
        return i;
    }

    @Override
    public Object j() {
        return new v_2<>();
    }
}
