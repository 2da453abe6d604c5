package app.trace;

/** Stand-in (library internal with no app caller): tracing hooks around queued work (tracing is off: they do nothing). */
public final class Tracer {
    private Tracer() {
    }

    public static void begin() {
    }

    public static void link() {
    }

    public static void end() {
    }
}
