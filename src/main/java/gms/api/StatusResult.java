/*
 * Lets any result expose its Status object.
 */
package gms.api;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    Status getStatus();
}
