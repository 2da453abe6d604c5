package loading;

/** The load a failed-load report is about. */
public class LoadEvent {
}
