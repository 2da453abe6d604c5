package app.analytics;

/** Stand-in (library internal with no app caller): A parcel passed to the measurement service (its contents are not read here). */
public class EventPayload {
}
