package app.config;

/** Stand-in (library internal with no app caller): a per-stream tracer attached to a new stream. */
public class ConfigClassAnchor {
}
