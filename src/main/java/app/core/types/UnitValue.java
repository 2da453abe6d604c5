/*
 * A single shared instance standing for "no meaningful value", with fixed text.
 */
package app.core.types;

public final class UnitValue {

    public static final UnitValue instance = new UnitValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
