/*
 * Immutable record of three strings, set once by the constructor and read via public final fields;
 * nulls are stored as given.
 */
package app.records;

public final class ThreeStringRecord {
    public final String value1;
    public final String value2;
    public final String value3;

    public ThreeStringRecord(
            String value1,
            String value2,
            String value3
    ) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;

    }
}
