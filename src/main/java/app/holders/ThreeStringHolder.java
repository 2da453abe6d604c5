/*
 * Immutable carrier of three strings, assigned once in the constructor and read through public
 * final fields; nulls are kept as passed.
 */
package app.holders;

public final class ThreeStringHolder {
    public final String value1;
    public final String value2;
    public final String value3;


    public ThreeStringHolder(
            String value1,
            String value2,
            String value3
    ) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

}
