package androidx.fragment.app;

public class g0_2 {
}
