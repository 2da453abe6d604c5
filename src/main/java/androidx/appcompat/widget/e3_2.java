package androidx.appcompat.widget;

public class e3_2 {
}
