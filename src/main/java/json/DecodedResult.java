package json;

import java.util.List;

/** A JSON array value (the Gson JsonArray role). */
public class DecodedResult extends JsonElementHolder {
    public final List<JsonElementHolder> items;

    public DecodedResult(List<JsonElementHolder> items) {
        super(null);
        this.items = items;
    }

    @Override
    public List<JsonElementHolder> getAsArray() {
        return items;
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
