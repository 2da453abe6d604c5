package androidx.fragment.app;

public class k0_2 {
}
