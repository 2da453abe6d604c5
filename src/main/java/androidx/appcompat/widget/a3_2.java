package androidx.appcompat.widget;

public class a3_2 {
}
