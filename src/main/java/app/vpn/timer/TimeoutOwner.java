package app.vpn.timer;

/** What ObserverTimeoutThread calls back when its latch is not released in time. */
public interface TimeoutOwner {
    void onTimeout();
}
