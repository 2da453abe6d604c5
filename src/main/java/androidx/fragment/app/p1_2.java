package androidx.fragment.app;

public class p1_2 {
}
