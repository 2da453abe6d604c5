/*
 * Wraps a Throwable as a serializable failure value, and bases equality, hash code and text all on
 * that one exception.
 */
package app.core.types;

import java.io.Serializable;

import checks.Preconditions;

public final class FailureResult implements Serializable {

    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when the other object is also a FailureResult and Preconditions.areEqual
        // reports the two wrapped exceptions as equal.
        return (other instanceof FailureResult) && Preconditions.areEqual(this.exception, ((FailureResult) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
