package androidx.work.impl.foreground;

public class SystemForegroundService {
}
