package app.time;

/** Stand-in (library internal with no app caller): a trace link taken when work is queued. */
public class TimestampHolder {
}
