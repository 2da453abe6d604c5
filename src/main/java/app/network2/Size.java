/*
 * Immutable width and height pair where -1 in either dimension means unspecified and any other
 * negative value is rejected. UNSPECIFIED is the shared (-1, -1) instance.
 */
package app.network2;

import checks.Preconditions2;

public final class Size {
    public static final Size UNSPECIFIED;

    public Size(int width, int height) {
        // For example, (-2, 5) fails this check.
        Preconditions2.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    static {
        new Size(0, 0);
        UNSPECIFIED = new Size(-1, -1);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if ((obj instanceof Size) && this.width == ((Size) obj).width && this.height == ((Size) obj).height) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Swapping the width's halves keeps swapped sizes apart: (1, 2) hashes to 65538 and (2, 1)
        // to 131073.
        return (this.width >>> 16 | this.width << 16) ^ this.height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }

    public final int width;

    public final int height;
}
