package androidx.activity.result;

public class b_2 {
}
