package androidx.work;

public class Logger {
}
