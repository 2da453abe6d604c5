package androidx.appcompat.widget;

public class u2_2 {
}
