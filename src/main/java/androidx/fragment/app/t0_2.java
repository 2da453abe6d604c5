package androidx.fragment.app;

public class t0_2 {
}
