package androidx.lifecycle;

public class c0_2 {
}
