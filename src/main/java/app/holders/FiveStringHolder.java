/*
 * Immutable carrier of five strings, set once in the constructor and read directly through public
 * final fields; nulls are stored as given.
 */
package app.holders;

public final class FiveStringHolder {
    public final String value1;
    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;

    public FiveStringHolder(
        String value1,
        String value2,
        String value3,
        String value4,
        String value5
    ) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }

}
