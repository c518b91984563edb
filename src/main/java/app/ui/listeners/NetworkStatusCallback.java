package app.ui.listeners;

import android.net.ConnectivityManager;
import android.net.Network;

import app.threading.IoDispatcher;

import helpers.Closeables;

import app.eventloop.Dispatchers;
import app.eventloop.Intrinsics;

import scheduling.DefaultScheduler;

/**
 * Turns connectivity changes into coroutines on IoDispatcher.dispatcher: available sets
 * devModeLiveData to true, lost sets it to false.
 */
public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.i(network, "network");
        super.onAvailable(network);
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        Closeables.launch(com.google.gson.internal.c_2.c(IoDispatcher.dispatcher), null, new NetworkAvailableCoroutine(null), 3);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.i(network, "network");
        super.onLost(network);
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        Closeables.launch(com.google.gson.internal.c_2.c(IoDispatcher.dispatcher), null, new NetworkLostCoroutine(null), 3);
    }
}
