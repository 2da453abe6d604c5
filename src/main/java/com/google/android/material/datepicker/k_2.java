package com.google.android.material.datepicker;

/**
 * MaterialCalendar's selector state under its short name: E is the selector shown (1 = days,
 * 2 = years) and {@link #g} switches it.
 */
public class k_2 {
    public static final int DAY = 1;
    public static final int YEAR = 2;

    public int E = DAY;

    public void g(int selector) {
        E = selector;
    }
}
