/*
 * Runs SslContextHelper.updateSslContext on a background thread and reduces the outcome to an int:
 * 0 for success, or the errorCode carried by either of the two caught exceptions. onPostExecute
 * then runs on the main thread. It reports a nonzero code through errorReporter with "pi", and in
 * both branches completes sslUpdateDone with null, so anything waiting on it continues whether or
 * not the update worked.
 */
package app.ssl;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Objects;

import app.dialog.ErrorCodeException;
import app.dialog.PlayServicesUnavailableException;

import app.remote.UpdateListener;
import app.remote.RemoteRegistrar;

public final class SslContextUpdateTask extends AsyncTask<Void, Void, Integer> {

    public final Context context;

    public final SslContextHelper.SslUpdateCallback callback;

    public SslContextUpdateTask(Context appContext, SslContextHelper.SslUpdateCallback sslUpdateCallback) {
        this.context = appContext;
        this.callback = sslUpdateCallback;
    }

    @Override
    public final Integer doInBackground(Void[] params) {
         // Only these two exception types become codes, and any other exception escapes
         // doInBackground.
         try {
            SslContextHelper.updateSslContext(context);
            return 0;
        }catch(PlayServicesUnavailableException e) {
            return e.errorCode;
        } catch (ErrorCodeException e) {
            return e.errorCode;
        }
    }

    @Override
    public final void onPostExecute(Integer result){
        // Unboxing is safe because doInBackground returns a code on every path that completes.
        int errorCode = result;
        if (errorCode == 0) {
            // The callback must be a non-null UpdateListener. Otherwise this throws before
            // sslUpdateDone is completed.
            Objects.requireNonNull((UpdateListener) callback);
            RemoteRegistrar.sslUpdateDone.setResult(null);
        }
        else {
            SslContextHelper.errorReporter.report(context, errorCode, "pi");
            Objects.requireNonNull((UpdateListener) callback);
            Log.d("FirebaseFunctions", "Failed to update ssl context");
            RemoteRegistrar.sslUpdateDone.setResult(null);
        }
    }
}
