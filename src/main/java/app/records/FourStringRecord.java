/*
 * Immutable record of four strings, assigned once in the constructor and read through public final
 * fields; null values are stored unchanged.
 */
package app.records;

public final class FourStringRecord {

    public final String value1;
    public final String value2;
    public final String value3;
    public final String value4;

    public FourStringRecord(
            String value1,
            String value2,
            String value3,
            String value4
    ) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }
}
