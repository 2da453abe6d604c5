package androidx.activity.result;

public class e_2 {
}
