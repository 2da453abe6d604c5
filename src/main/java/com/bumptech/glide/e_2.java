package com.bumptech.glide;

/** Null checks (Glide's util.Preconditions and the like) under their R8 names. */
public final class e_2 {
    private e_2() {
    }

    /** checkNotNull(value). */
    public static <T> T d(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    /** checkNotNull(value), for a context. */
    public static <T> T p(T value) {
        return d(value);
    }

    /** checkNotNull(value, message). */
    public static <T> T z(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
