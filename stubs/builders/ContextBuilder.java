// Stand-in for Google Datatransport's TransportContext.Builder as app.inappmessaging.store.CallbackDispatcher 14 uses it.
package builders;

public final class ContextBuilder {
    public String backendName;
    public Object priority;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public ContextBuilder setPriority(Object priority) {
        this.priority = priority;
        return this;
    }

    /** The built context: this builder's values. */
    public Object build() {
        return this;
    }
}
