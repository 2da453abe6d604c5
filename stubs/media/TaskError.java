// Stand-in for ExoPlayer 2's ExoPlaybackException: type, cause and error code.
package media;

public class TaskError extends Exception {
    public final int type;
    public final int errorCode;

    public TaskError(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
