package loading;

/** Stand-in (library internal with no app caller): The load a failed-load report is about. */
public class LoadEvent {
}
