package androidx.activity;

public class n_2 {
}
