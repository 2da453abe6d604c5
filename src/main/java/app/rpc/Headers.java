package app.rpc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for gRPC's Metadata (gRPC is not served): the name/value pairs sent with a call;
 * merge appends another set. No app call runs it.
 */
public final class Headers {
    public final List<String[]> entries = new ArrayList<>();

    public void put(String name, String value) {
        entries.add(new String[]{name, value});
    }

    public void merge(Headers other) {
        entries.addAll(other.entries);
    }
}
