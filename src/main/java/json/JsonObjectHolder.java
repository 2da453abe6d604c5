package json;

import com.google.gson.JsonObject;

/** A JSON object value handed on to Gson's JsonObject: has(name), get(name), getObject(name). */
public class JsonObjectHolder extends JsonElementHolder {
    public final JsonObject object;

    public JsonObjectHolder(JsonObject object) {
        super(object);
        this.object = object;
    }

    public boolean has(String name) {
        return object.has(name);
    }

    /** The member, or null when absent. */
    public JsonElementHolder get(String name) {
        return object.has(name) ? wrap(object.get(name)) : null;
    }

    public JsonElementHolder getPrimitive(String name) {
        return get(name);
    }

    public JsonElementHolder getValue(String name) {
        return get(name);
    }

    /** The member as an object; a ClassCastException when it is another kind, an NPE when absent. */
    public JsonObjectHolder getObject(String name) {
        return (JsonObjectHolder) get(name);
    }
}
