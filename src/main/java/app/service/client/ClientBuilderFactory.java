/*
 * Builds the API client by passing the context, looper, client settings and both connection
 * callbacks straight to the z6.i_2 constructor; the apiOptions argument is ignored.
 */
package app.service.client;

import android.content.Context;
import android.os.Looper;

import m6.c_2;
import m6.i_2;

public final class ClientBuilderFactory extends l6.a_2.a_3 {
    @Override
    public final l6.a_2.f_2 b(final Context context, final Looper looper, final o6.b_2 clientSettings, final Object apiOptions, final c_2 connectionCallbacks, final i_2 onConnectionFailedListener) {
        return new z6.i_2(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
