// Stand-in for Google Analytics for Firebase (measurement) internals, not served: a family of ops of the measurement script runtime (b selects the family, a lists its op kinds) and its shared helpers. The stand-in runs no loop bodies and defines no script functions.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class s_2 {
    /** The op kinds of this family. */
    public final ArrayList<w_2> a = new ArrayList<>();
    /** The family. */
    public final int b;

    /** Op names by code. */
    static final String[] NAMES = {
        "ADD", "AND", "APPLY", "ASSIGN", "BITWISE_AND", "BITWISE_LEFT_SHIFT", "BITWISE_NOT", "BITWISE_OR",
        "BITWISE_RIGHT_SHIFT", "BITWISE_UNSIGNED_RIGHT_SHIFT", "BITWISE_XOR", "BLOCK", "BREAK", "CASE", "CONST",
        "CONTINUE", "CONTROL", "CREATE_ARRAY", "CREATE_OBJECT", "DEFAULT", "DEFINE_FUNCTION", "DIVIDE", "DO",
        "EQUALS", "EXPRESSION_LIST", "FN", "FOR_IN", "FOR_IN_CONST", "FOR_IN_LET", "FOR_LET", "FOR_OF",
        "FOR_OF_CONST", "FOR_OF_LET", "GET", "GET_CONTAINER_VARIABLE", "GET_INDEX", "GET_PROPERTY", "GREATER_THAN",
        "GREATER_THAN_EQUALS", "IDENTITY_EQUALS", "IDENTITY_NOT_EQUALS", "IF", "LESS_THAN", "LESS_THAN_EQUALS",
        "MODULUS", "MULTIPLY", "NEGATE", "NOT", "NOT_EQUALS", "NULL", "OR", "PLUS_EQUALS", "POST_DECREMENT",
        "POST_INCREMENT", "QUOTE", "PRE_DECREMENT", "PRE_INCREMENT", "RETURN", "SET_PROPERTY", "SUBTRACT", "SWITCH",
        "TERNARY", "TYPEOF", "UNDEFINED", "VAR", "WHILE"
    };

    /** The op codes of each family (0 bitwise, 1 comparison, 2 control, 3 logic, 4 loops, 5 arithmetic, 6 the rest). */
    static final int[][] FAMILIES = {
        {4, 5, 6, 7, 8, 9, 10},
        {23, 37, 38, 39, 40, 42, 43, 48},
        {2, 11, 12, 13, 15, 19, 20, 25, 41, 54, 57, 60, 61},
        {1, 47, 50},
        {26, 27, 28, 29, 30, 31, 32, 65},
        {0, 21, 44, 45, 46, 52, 53, 55, 56, 59},
        {3, 14, 17, 18, 24, 33, 35, 36, 49, 58, 62, 63, 64},
    };

    public s_2(int family) {
        this.b = family;
        if (family >= 0 && family < FAMILIES.length) {
            for (int code : FAMILIES[family]) {
                a.add(new w_2(code, NAMES[code]));
            }
        }
    }

    /** An op this family does not support. */
    public n_2 a(String name) {
        throw new IllegalArgumentException("Command not supported");
    }

    /** Defines a function from its (name, parameters, body) arguments. */
    public static m_2 b(Object scope, List args) {
        String name = args.isEmpty() ? "" : ((n_2) args.get(0)).zzi();
        return new m_2(name, new ArrayList<String>(), new ArrayList<n_2>());
    }

    /** Runs body once per value of values, each in the scope the binder gives. */
    public static n_2 c(v_2 binder, Iterator values, n_2 body) {
        while (values != null && values.hasNext()) {
            binder.p((n_2) values.next());
        }
        return n_2.d;
    }

    /** Loose equality (==). */
    public static boolean d(n_2 left, n_2 right) {
        if (left == null || right == null) {
            return left == right;
        }
        if (left.getClass() == right.getClass()) {
            if (left instanceof g_2 || left instanceof q_2 || left instanceof e_2) {
                if (left instanceof g_2 && (Double.isNaN(left.zzh()) || Double.isNaN(right.zzh()))) {
                    return false;
                }
                return left.equals(right);
            }
            return left == right;
        }
        if ((left == n_2.d || left == n_2.e) && (right == n_2.d || right == n_2.e)) {
            return true;
        }
        if (left == n_2.d || left == n_2.e || right == n_2.d || right == n_2.e) {
            return false;
        }
        return left.zzh() == right.zzh();
    }

    /** left < right. */
    public static boolean e(n_2 left, n_2 right) {
        if (left instanceof q_2 && right instanceof q_2) {
            return left.zzi().compareTo(right.zzi()) < 0;
        }
        double l = left.zzh();
        double r = right.zzh();
        return !Double.isNaN(l) && !Double.isNaN(r) && l < r;
    }

    /** left <= right. */
    public static boolean f(n_2 left, n_2 right) {
        if (left instanceof q_2 && right instanceof q_2) {
            return left.zzi().compareTo(right.zzi()) <= 0;
        }
        double l = left.zzh();
        double r = right.zzh();
        return !Double.isNaN(l) && !Double.isNaN(r) && l <= r;
    }
}
