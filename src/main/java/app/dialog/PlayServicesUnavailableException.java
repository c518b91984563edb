/*
 * Checked exception with a fixed Play Services message plus the integer error code behind it.
 */
package app.dialog;

public final class PlayServicesUnavailableException extends Exception {

    public final int errorCode;

    public PlayServicesUnavailableException(int errorCode) {
        super("Google Play Services not available");
        this.errorCode = errorCode;
    }

}
