/*
 * Pairs a long timestamp with a possibly null string value; equality is by identity.
 */
package app.model;

public final class TimestampedValue {
    public final long timestamp;
    public final String value;

    public TimestampedValue(final long timestamp, final String value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
