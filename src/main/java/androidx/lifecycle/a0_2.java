package androidx.lifecycle;

public class a0_2 {
}
