package http2;

import app.eventloop.Intrinsics;

import java.io.IOException;

public final class StreamResetException extends IOException{
    public final ErrorCode errorCode;

    /**
     * Carries the reset error code; the message includes its string form.
     */
    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: "+errorCode);
        Intrinsics.j(errorCode,"errorCode");
        this.errorCode=errorCode;
    }
}
