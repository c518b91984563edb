/*
 * Describes a client API as a name plus a builder and a key that share one client type. The nested
 * types set the options an API may take and the calls a connected client must answer. A deprecated
 * builder entry point forwards to the newer one.
 */
package gms.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {

    public abstract static class AbstractClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {
        @Deprecated
        public T createClient(Context context, Looper looper, o6.b_2 clientSettings, O options, LooperProvider.ConnectionFailedCallbacks connectionFailedCallbacks, LooperProvider.ConnectionCallbacks connectionCallbacks) {
            // Forwards failure callbacks into the m6.c_2 slot and connection callbacks into the
            // m6.i_2 slot. This works because LooperProvider's interfaces extend those types.
            return buildClient(context, looper, clientSettings, options, connectionFailedCallbacks, connectionCallbacks);
        }

        /**
         * The base version always throws, so a builder that does not override it fails on every
         * call, including calls that arrive through createClient.
         */
        public T buildClient(Context context, Looper looper, o6.b_2 clientSettings, O options, m6.c_2 connectionCallbacks, m6.i_2 connectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public interface ApiOptions {

        /**
         * Marker for APIs that take no options.
         */
        final class NoOptions implements ApiOptions {
        }

        interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    public interface AnyClient {
    }

    public static class AnyClientKey<C extends AnyClient> {
    }

    public interface Client extends AnyClient {

        void checkAvailability(o6.a_2.c_2 callback);

        void connect(com.google.android.gms.common.internal.b_2 callback, Set<Scope> scopes);

        void disconnect(String reason);

        Feature[] getAvailableFeatures();

        int getMinApkVersion();

        Set<Scope> getRequiredScopes();

        void getRemoteService(o6.a_2.e_2 request);

        boolean isConnected();

        boolean requiresAccount();

        boolean requiresSignIn();

        String getEndpointPackageName();

        String getTrackingPackageName();

        boolean usesClientTelemetry();
    }

    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {
    }

    public abstract static class ClientBuilderBase<T extends AnyClient, O> {
    }

    public final String name;

    /**
     * The shared type parameter C ties the builder and key to the same client type. The fields
     * then keep them as wildcards.
     */
    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> abstractClientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = abstractClientBuilder;
        this.clientKey = clientKey;
    }

    public final AbstractClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;
}
