/*
 * A one-argument function applied to a Session.Callback: it reports Approved when the captured
 * SessionParams say approved and Rejected otherwise, then returns Unit. The params are fixed at
 * construction, so every callback it is applied to gets the same status.
 */
package org.teldevo.impls;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import org.teldevo.Session;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StatusPropagator extends Lambda implements Function1{
    public final Session.SessionParams params;

    public StatusPropagator(Session.SessionParams sessionParams){
        super(1);
        this.params=sessionParams;
    }

    @Override
    public final Object invoke(Object obj){
        Session.Callback callback=(Session.Callback)obj;
        Intrinsics.checkNotNullParameter(callback,"$this$propagateToCallbacks");
        callback.onStatus(params.getApproved() ? Session.Status.Approved.INSTANCE : Session.Status.Rejected.INSTANCE);
        return Unit.INSTANCE;
    }
}
