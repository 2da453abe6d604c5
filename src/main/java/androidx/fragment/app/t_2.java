package androidx.fragment.app;

public class t_2 {
}
