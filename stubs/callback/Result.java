package callback;

/** Stand-in (library internal with no app caller): The outcome a Callback is completed with. */
public class Result {
}
