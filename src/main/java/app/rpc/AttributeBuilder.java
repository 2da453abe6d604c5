package app.rpc;

/** Stand-in for gRPC's Attributes.Builder (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class AttributeBuilder {
    public final java.util.HashMap<Object, Object> values = new java.util.HashMap<>();

    public AttributeBuilder(Object attributes) {
        if (attributes instanceof java.util.Map) {
            values.putAll((java.util.Map<?, ?>) attributes);
        }
    }

    public AttributeBuilder set(Object key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object build() {
        return new java.util.HashMap<>(values);
    }
}
