package androidx.lifecycle;

public class d0_2 {
}
