package listener;

import ui.color.ResourceHolder;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** A callback that hands its owner (a ResourceHolder) and a kind to the code that runs it. */
public final class ListenerHolder {
    public final ResourceHolder owner;
    public final int kind;

    public ListenerHolder(ResourceHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
