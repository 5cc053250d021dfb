package app.startup;

import androidx.annotation.RestrictTo;

/**
 * Wraps any failure during discovery or creation as an unchecked exception.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class StartupException extends RuntimeException {
    public StartupException(String message) {
        super(message);
    }

    public StartupException(Throwable throwable) {
        super(throwable);
    }
}
