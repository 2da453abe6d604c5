package callback;

/** The outcome a Callback is completed with. */
public class Result {
}
