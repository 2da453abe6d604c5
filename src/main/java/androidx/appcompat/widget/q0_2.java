package androidx.appcompat.widget;

public class q0_2 {
}
