package net.jalvovia;

import java.util.ArrayList;

/**
 * The header list of okhttp3.Headers.Builder (its namesAndValues, which OkHttp does not expose):
 * names and values alternate in {@link #namesAndValues}.
 */
public final class HeaderList {
    public final ArrayList<String> namesAndValues = new ArrayList<>(20);
}
