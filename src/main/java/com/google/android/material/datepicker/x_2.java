package com.google.android.material.datepicker;

public class x_2 {
}
