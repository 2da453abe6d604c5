package androidx.work;

public class v_2 {
}
