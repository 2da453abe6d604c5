package androidx.activity;

public class h_2 {
}
