package androidx.fragment.app;

public class c1_2 {
}
