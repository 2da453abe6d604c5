package app.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Processes measurement requests for apps on the analytics worker: registers apps, resets their
 * data and keeps each app's consent settings.
 */
public class MeasurementProcessor {
    private final Map<String, ServerItemHolder> consents = new HashMap<>();
    private final LogWriter log = new LogWriter();
    private final Worker worker = new Worker();
    private boolean started;

    /** Stand-in (library internal with no app caller): The thread measurement work runs on. */
    public static class Worker {
        public void checkOnWorkerThread() {
        }
    }

    public void prepare() {
        started = true;
    }

    public void checkStarted() {
        if (!started) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public Worker getWorker() {
        return worker;
    }

    public LogWriter getLog() {
        return log;
    }

    public void updateApp(AppMetadata metadata) {
    }

    public void registerApp(AppMetadata metadata) {
    }

    public void resetAppData(AppMetadata metadata) {
        consents.remove(metadata.packageName);
    }

    public synchronized ServerItemHolder getConsent(String packageName) {
        ServerItemHolder holder = consents.get(packageName);
        return holder != null ? holder : new ServerItemHolder();
    }

    public synchronized void storeConsent(String packageName, ServerItemHolder consent) {
        consents.put(packageName, consent);
    }
}
