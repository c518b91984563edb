/*
 * Starts with default source and receiver objects and an empty pending list, then registers an
 * AnalyticsAvailableHandler on the deferred value it is given.
 */
package crashlytics;

import java.util.ArrayList;

import u9.u;

public final class AnalyticsBridge {
    /**
     * volatile, so a value replaced on one thread is seen by reads on another.
     */
    public volatile y9.b_2 source;
    public final ArrayList pending;
    public volatile x9.a_2 receiver;

    public AnalyticsBridge(sb.a_2<g9.a_2> deferred) {
        y9.c_2 defaultSource = new y9.c_2();
        t.d_2 defaultReceiver = new t.d_2();
        this.source = defaultSource;
        this.pending = new ArrayList<>();
        this.receiver = defaultReceiver;
        AnalyticsAvailableHandler handler = new AnalyticsAvailableHandler(this);
        ((u) deferred).a(handler);
    }
}
