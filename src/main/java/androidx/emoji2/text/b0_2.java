package androidx.emoji2.text;

public class b0_2 {
}
