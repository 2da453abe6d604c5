package com.google.android.material.datepicker;

public class k_2 {
}
