/*
 * Returns wall-clock time from nowMillis, and from getTimeSource the value currently held by the
 * shared FlagProvider; it exposes two separate static instances.
 */
package app.measurement;

import internal.FlagProvider;
import util.Clock;

public final class SystemClock implements TimeSource, Clock {
    public static final SystemClock defaultInstance = new SystemClock();
    public static final SystemClock altInstance = new SystemClock();

    @Override
    public Object getTimeSource() {
        ConfigFlag<Long> flag = MeasurementFlags.longFlag;
        return FlagProvider.instance.get().getValue();
    }

    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
