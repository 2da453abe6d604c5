package json;

import org.json.JSONObject;

/** A JSON object value (the Gson JsonObject role): has(name), get(name), getObject(name). */
public class JsonObjectHolder extends JsonElementHolder {
    public final JSONObject object;

    public JsonObjectHolder(JSONObject object) {
        super(null);
        this.object = object;
    }

    public boolean has(String name) {
        return object.has(name);
    }

    /** The member, or null when absent. */
    public JsonElementHolder get(String name) {
        return object.has(name) ? wrap(object.opt(name)) : null;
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

    @Override
    public JsonObjectHolder getAsObject() {
        return this;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
