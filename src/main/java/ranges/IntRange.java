package ranges;

/** A closed range of ints from first to last (Kotlin's IntRange as VersionNumber uses it). */
public final class IntRange {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
