package androidx.work;

public class h_2 {
}
