package app.collect;

import java.util.Collections;
import java.util.List;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** Guava's ImmutableList.of for one element. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List<Integer> of(int value) {
        return Collections.singletonList(value);
    }
}
