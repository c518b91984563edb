/*
 * Runnable that snapshots a dispatch request's service, source and target, timestamp and force
 * flag when it is built. On run it copies them into locals and passes them to the service's
 * realDispatch with null as the last argument.
 */
package app.measurement;

public final class DispatchTask implements Runnable {
    public final DispatchService service;
    public final DispatchTarget source;
    public final DispatchTarget target;
    public final long timestamp;
    public final boolean force;

    public DispatchTask(DispatchService service, DispatchTarget source,
                        DispatchTarget target, long timestamp, boolean force) {
        this.service = service;
        this.source = source;
        this.target = target;
        this.timestamp = timestamp;
        this.force = force;
    }

    @Override
    public final void run() {
        DispatchService svc = service;
        DispatchTarget d1 = source;
        DispatchTarget d2 = target;
        long ts = timestamp;
        boolean f = force;
        svc.realDispatch(d1, d2, ts, f, null);
    }
}
