/*
 * An IOException that carries the ErrorCode a stream was reset with; the message includes that
 * code, and a null code is rejected.
 */
package http2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class StreamResetException extends IOException{
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: "+errorCode);
        Intrinsics.checkNotNullParameter(errorCode,"errorCode");
        this.errorCode=errorCode;
    }
}
