package androidx.appcompat.widget;

public class a2_2 {
}
