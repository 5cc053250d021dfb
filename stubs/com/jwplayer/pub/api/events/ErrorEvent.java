// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class ErrorEvent extends Event {
    private final String message;
    private final Exception exception;
    private final int errorCode;

    public ErrorEvent(JWPlayer player, String message, Exception exception, int errorCode) {
        super(player);
        this.message = message;
        this.exception = exception;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
