package androidx.emoji2.text;

public class k_2 {
}
