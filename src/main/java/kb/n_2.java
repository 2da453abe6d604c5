package kb;

/** Gson under its short name: b(type, json) is fromJson, e(value) is toJson. */
public final class n_2 {
    public final com.google.gson.Gson gson;

    public n_2(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public Object b(Class type, String json) {
        return gson.fromJson(json, type);
    }

    public String e(Object value) {
        return gson.toJson(value);
    }
}
