package json;

import com.google.gson.JsonArray;

/** A JSON array value, handed on to Gson's JsonArray. */
public class DecodedResult extends JsonElementHolder {
    public DecodedResult(JsonArray array) {
        super(array);
    }
}
