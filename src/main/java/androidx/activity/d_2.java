package androidx.activity;

public class d_2 {
}
