package trigger;

/** Stand-in (library internal with no app caller): One trigger of a campaign: a fixed trigger kind, or a named analytics event. */
public interface TriggerDefinition {
    Object getTrigger();

    Event getEvent();

    /** The analytics event a trigger waits for. */
    interface Event {
        String getName();
    }
}
