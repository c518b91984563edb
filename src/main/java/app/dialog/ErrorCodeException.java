/*
 * Checked exception carrying only an integer error code and no message.
 */
package app.dialog;

public final class ErrorCodeException extends Exception {

    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

}
