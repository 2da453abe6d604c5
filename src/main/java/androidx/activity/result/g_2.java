package androidx.activity.result;

public class g_2 {
}
