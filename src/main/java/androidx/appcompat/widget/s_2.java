package androidx.appcompat.widget;

public class s_2 {
}
