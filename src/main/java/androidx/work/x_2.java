package androidx.work;

public class x_2 {
}
