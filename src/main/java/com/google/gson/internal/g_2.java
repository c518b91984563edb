/*
 * Groups a coroutine resume helper, an HTTP method check, a step that turns an r7.i_2 into a
 * Bundle or an IOException, and a ConcurrentHashMap factory behind shared singletons. c decides
 * whether a gg.e_2 continuation is dispatched, queued on the current event loop or run inline; any
 * other continuation is resumed directly.
 */
package com.google.gson.internal;

import android.os.Bundle;
import android.util.Log;

import app.eventloop.a1_2;
import kotlin.jvm.internal.Intrinsics;
import app.eventloop.o0_2;
import app.eventloop.q1_2;
import app.eventloop.s1_2;

import e7.t8_2;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import l7.e0_2;
import l7.w0_2;
import l7.x0;
import l7.y0_2;

public final class g_2 implements w, r7.a_2, w0_2 {
    public static final d3.x_2 u = new d3.x_2("UNDEFINED");
    public static final d3.x_2 v = new d3.x_2("REUSABLE_CLAIMED");
    public static final g_2 w = new g_2();
    public static final g_2 x = new g_2();

    /**
     * Checks run in order. If dispatcher.f() is true, state and mode 1 are stored before dispatch.
     * Otherwise, if R() is true, the continuation is queued through P. Only when both are false
     * does it run inline between Q(true) and g().
     */
    public static final void c(kotlin.coroutines.Continuation continuation, Object obj, kotlin.jvm.functions.Function1 onCancellation) {
        if (continuation instanceof gg.e_2) {
            gg.e_2 dispatched = (gg.e_2) continuation;
            Object state = c_2.v(obj, onCancellation);
            bg.w dispatcher = dispatched.x;
            dispatched.a();
            if (dispatcher.f()) {
                dispatched.z = state;
                dispatched.w = 1;
                dispatched.x.d(dispatched.a(), dispatched);
                return;
            }
            q1_2 instance = q1_2.a;
            o0_2 eventLoop = q1_2.a();
            if (eventLoop.R()) {
                dispatched.z = state;
                dispatched.w = 1;
                eventLoop.P(dispatched);
                return;
            }
            eventLoop.Q(true);
            try {
                // cancelled stays true only when the context holds an a1_2 whose b() is false; the
                // resume then uses e0_2.k(cause) instead of obj.
                boolean cancelled = true;
                a1_2 job = dispatched.a().get(a1_2.b_2.u);
                if (job == null || job.b()) {
                    cancelled = false;
                } else {
                    CancellationException cause = job.A();
                    if (state instanceof bg.s_2) {
                        ((bg.s_2) state).b.l(cause);
                    }
                    dispatched.f(e0_2.k(cause));
                }
                if (!cancelled) {
                    kotlin.coroutines.Continuation delegate = dispatched.y;
                    Object countOrElement = dispatched.A;
                    kd.f_2 context = delegate.a();
                    // The context value is restored in finally even if f throws, unless an
                    // undispatched marker exists whose b0() is false.
                    Object oldValue = gg.s_2.b(context, countOrElement);
                    s1_2 undispatched = oldValue != gg.s_2.a_5 ? bg.v_2.c(delegate, context, oldValue) : null;
                    try {
                        dispatched.y.f(obj);
                    } finally {
                        if (undispatched == null || undispatched.b0()) {
                            gg.s_2.a(context, oldValue);
                        }
                    }
                }
                // Drain the queued tasks of the event loop
                while (eventLoop.T()) {
                }
            } catch (Throwable th) {
                // If dispatched.i also throws, g() runs before the rethrow, so each Q(true) is
                // matched by one g() call.
                try {
                    dispatched.i(th, null);
                } catch (Throwable th2) {
                    eventLoop.g();
                    throw th2;
                }
            }
            eventLoop.g();
            return;
        }
        continuation.f(obj);
    }

    /**
     * Case-sensitive: b("POST") and b("get") are both true; null throws.
     */
    public static final boolean b(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return (Intrinsics.areEqual(method, "GET") ^ true) && (Intrinsics.areEqual(method, "HEAD") ^ true);
    }

    @Override
    public Object a() {
        x0<Long> flag = y0_2.b;
        return t8_2.v.a().B();
    }

    @Override
    public Object j() {
        return new ConcurrentHashMap<>();
    }

    /**
     * The log buffer is sized as the error text length plus 22, the length of "Error making
     * request: ", and is written only when the Rpc tag allows debug level (3).
     */
    @Override
    public Object l(r7.i_2 task) throws IOException {
        if (task.r()) {
            return (Bundle) task.n();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.m());
            StringBuilder sb = new StringBuilder(valueOf.length() + 22);
            sb.append("Error making request: ");
            sb.append(valueOf);
            Log.d("Rpc", sb.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.m());
    }
}
