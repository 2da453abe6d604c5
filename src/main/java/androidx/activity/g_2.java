package androidx.activity;

public class g_2 {
}
