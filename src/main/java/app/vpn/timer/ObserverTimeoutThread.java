/*
 * Runs a one-shot watchdog on its own thread. It waits up to timeoutMillis for readyLatch to be
 * counted down; if that does not happen, or the wait is interrupted, it calls onTimeout on the
 * owner and records timedOut. The owner is held weakly, so an owner that has been collected gets
 * no callback and timedOut stays false.
 */
package app.vpn.timer;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ObserverTimeoutThread extends Thread {
    public final WeakReference<TimeoutOwner> owner;
    public final long timeoutMillis;
    public final CountDownLatch readyLatch;
    public boolean timedOut;

    public ObserverTimeoutThread(
            TimeoutOwner owner,
            long timeoutMillis
    ) {
        this.owner = new WeakReference<>(owner);
        this.timeoutMillis = timeoutMillis;
        // One countDown releases the wait. For example, with 5000 ms and a countDown at 2000 ms,
        // await returns true and nothing is called.
        readyLatch = new CountDownLatch(1);
        timedOut = false;
        // Started last, after every field is set, so run sees them all; callers receive a thread
        // that is already running.
        start();
    }

    @Override
    public final void run() {
        try {
            // waits for the latch to be released before the timeout
            if (!readyLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                // latch not released in time, notify the owner if it is still alive
                TimeoutOwner timeoutOwner = owner.get();
                if (timeoutOwner != null) {
                    timeoutOwner.onTimeout();
                    timedOut = true;
                }
            }
        } catch(InterruptedException ignored) {
            // An interrupt is handled the same way as a timeout.
            TimeoutOwner timeoutOwner = owner.get();
            if (timeoutOwner != null) {
                timeoutOwner.onTimeout();
                timedOut = true;
            }
        }
    }
}
