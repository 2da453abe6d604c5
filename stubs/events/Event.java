package events;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
public interface Event {
}
