package androidx.fragment.app;

public class u0_2 {
}
