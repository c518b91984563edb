/*
 * A singleton whose a() returns t8_2.v.a().r(), plus static helpers: a double comparison handling
 * NaN, an order-free set hash, a hash spreader and a condition check.
 */
package app.binding;

import e7.t8_2;

import f7.o_2;

import java.util.Set;

import l7.w0_2;
import l7.x0;
import l7.y0_2;

/** The library parts of SettingsMapper (a measurement flag supplier, hash and check helpers); out of the build. */
public final class SettingsMapper_internals implements w0_2 {
    public static final SettingsMapper_internals instance = new SettingsMapper_internals();
    @Override
    public Object a() {
        x0<Long> longKey = y0_2.b;
        return t8_2.v.a().r();
    }

    // Orders NaN above every other value and treats NaN as equal to NaN
    public static int compareDoubles(double first, double second) {
        if (first < second) {
            return -1;
        }
        if (first > second) {
            return 1;
        }
        if (first == second) {
            return 0;
        }
        // Reached only when a NaN is involved: (1.0, NaN) returns 1 and (NaN, 1.0) returns -1.
        if (!Double.isNaN(second)) {
            return -1;
        }
        if (!Double.isNaN(first)) {
            return 1;
        }
        return 0;
    }

    /**
     * Sums element hashes, with null counting 0, so element order does not matter; int overflow
     * wraps and an empty set gives 0.
     */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    /**
     * Multiplies, rotates left by 15, multiplies again and keeps the low 32 bits.
     */
    public static int smear(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    public static void verify(boolean expression, String template, Object argument) {
        if (!expression) {
            throw new s1.c_2(o_2.i(template, argument));
        }
    }

    /**
     * Same steps as smear, so both give equal results.
     */
    public static int smearHash(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }
}
