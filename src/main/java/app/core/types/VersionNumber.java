/*
 * A comparable version number whose only instance, CURRENT, is built in the static initializer
 * from components 1, 8 and 22. Comparison, equality and hashing all use the packed integer code.
 */
package app.core.types;

import ranges.IntRange;

public final class VersionNumber implements Comparable {

    public static final VersionNumber CURRENT;
    // Packed as (major << 16) + (minor << 8) + patch
    public final int versionCode;

    public VersionNumber() {
        // Each component must fit 0..255, the last value of the IntRange, so the three can share
        // one int without overlapping.
        if (1 <= new IntRange(0, 255).last && 8 <= new IntRange(0, 255).last && 22 <= new IntRange(0, 255).last) {
            // 1<<16 = 65536, 8<<8 = 2048, plus 22 gives 67606.
            this.versionCode = (1 << 16) + (8 << 8) + 22;
            return;
        }
        throw new IllegalArgumentException(("Version components are out of range: " + ("1" + '.' + "8" + '.' + "22")).toString());
    }

    @Override
    public int compareTo(Object other) {
        VersionNumber otherVersion = (VersionNumber) other;
        // The sign of the difference orders versions. The packed codes stay small, so the
        // subtraction cannot overflow.
        return this.versionCode - otherVersion.versionCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Anything that is not a VersionNumber yields null and so compares unequal.
        return (other instanceof VersionNumber ? (VersionNumber) other : null) != null && this.versionCode == (other instanceof VersionNumber ? (VersionNumber) other : null).versionCode;
    }

    @Override
    public int hashCode() {
        return this.versionCode;
    }

    @Override
    public String toString() {
        return "" + 1 + '.' + 8 + '.' + 22;
    }

    static {
        CURRENT = new VersionNumber();
    }
}
