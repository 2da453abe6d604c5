// Stand-in for Google Datatransport's TransportContext.builder() (app.inappmessaging.store.CallbackDispatcher 14).
package events;

import builders.ContextBuilder;

public final class EventFactory {
    private EventFactory() {
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
