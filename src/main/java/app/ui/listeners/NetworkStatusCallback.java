/*
 * Registered as a ConnectivityManager callback, it reacts to each available or lost event by
 * launching the matching coroutine in a new scope, so the system callback returns without waiting.
 * The scopes are not stored anywhere, so nothing in this class can cancel those coroutines.
 */
package app.ui.listeners;

import android.net.ConnectivityManager;
import android.net.Network;



import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Turns connectivity changes into coroutines on Dispatchers.getIO(): available sets
 * devModeLiveData to true, lost sets it to false.
 */
public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // Each event gets its own scope and coroutine, so two events in quick succession run
        // independently, and whichever posts last decides the value devModeLiveData holds.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkAvailableCoroutine(null));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // The continuation passed in is null; launch supplies the real one through create.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkLostCoroutine(null));
    }
}
