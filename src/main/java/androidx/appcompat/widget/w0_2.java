package androidx.appcompat.widget;

public class w0_2 {
}
