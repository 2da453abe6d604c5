package androidx.lifecycle;

public class q0_2 {
}
