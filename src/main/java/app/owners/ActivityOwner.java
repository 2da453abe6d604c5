package app.owners;

/** Holds the screen a task works for (the FH info screen for ClickDispatcher 24). */
public final class ActivityOwner {
    public final Object owner;

    public ActivityOwner(Object owner) {
        this.owner = owner;
    }
}
