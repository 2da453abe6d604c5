package kb;

/** Gson's GsonBuilder under its short name: j turns on lenient parsing, i keeps HTML escaping, a() builds. */
public final class o_2 {
    public boolean j;
    public boolean i = true;

    public n_2 a() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        if (j) {
            builder.setLenient();
        }
        if (!i) {
            builder.disableHtmlEscaping();
        }
        return new n_2(builder.create());
    }
}
