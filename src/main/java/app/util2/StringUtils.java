/*
 * String joining helpers. For example, concatWithIndex("row", 3, "_id") gives "row3_id", and
 * concat returns a builder so callers can keep appending.
 */
package app.util2;

public final class StringUtils {
    public static StringBuilder concat(final String first, final String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concatWithIndex(final String prefix, int index, final String suffix) {
        return prefix + index + suffix;
    }
}
