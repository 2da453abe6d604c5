package app.auth;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Exception whose detail message must not be empty.
 */
public final class EmptyDetailException extends Exception {

    /**
     * The message is checked for emptiness before the exception is built.
     */
    public EmptyDetailException(String detailMessage) {
        super(Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty"));
    }
}
