package http;

import java.util.ArrayList;

/** okhttp3.Headers' name/value list under this name: names and values alternate in {@link #values}. */
public final class HeaderList {
    public final ArrayList<String> values = new ArrayList<>(20);

    public HeaderList() {
    }

    /** okhttp3.Headers as such a list. */
    public HeaderList(okhttp3.Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            values.add(headers.name(i));
            values.add(headers.value(i));
        }
    }
}
