package com.google.android.material.datepicker;

/**
 * MaterialCalendar's selector state (its calendarSelector and setSelector are package-private,
 * so the app cannot reach them; R8 gave it this short name): calendarSelector is the selector
 * shown (1 = days, 2 = years) and {@link #setSelector} switches it.
 */
public class k_2 {
    public static final int DAY = 1;
    public static final int YEAR = 2;

    public int calendarSelector = DAY;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
