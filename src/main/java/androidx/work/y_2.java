package androidx.work;

public class y_2 {
}
