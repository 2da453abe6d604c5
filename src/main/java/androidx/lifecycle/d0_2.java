package androidx.lifecycle;

/** A lifecycle observer type under its short name (its callbacks are the implementer's own). */
public interface d0_2 {
}
