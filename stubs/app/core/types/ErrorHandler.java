// Stand-in for ExoPlayer 2's ExoTimeoutException: an operation of the given kind timed out.
package app.core.types;

public class ErrorHandler extends RuntimeException {
    public final int timeoutOperation;

    public ErrorHandler(int timeoutOperation) {
        super("Player operation timed out");
        this.timeoutOperation = timeoutOperation;
    }
}
