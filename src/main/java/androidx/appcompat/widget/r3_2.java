package androidx.appcompat.widget;

public class r3_2 {
}
