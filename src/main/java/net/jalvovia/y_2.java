package net.jalvovia;

import java.util.ArrayList;

/**
 * The header list of okhttp3.Headers.Builder under its R8 name: names and values alternate in
 * {@link #a}. The int is R8's class selector; only this form is used.
 */
public final class y_2 {
    public final ArrayList<String> a = new ArrayList<>(20);

    public y_2(int kind) {
    }
}
