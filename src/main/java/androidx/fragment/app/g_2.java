package androidx.fragment.app;

public class g_2 {
}
