/*
 * Runs one processor operation for an app's metadata, chosen by taskType: an app update (0), a
 * reset of the app's data (1), a consent change (2) or registration (any other value). Every case
 * first calls prepare() on the service's processor.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class ConsentRunnable implements Runnable {

    /**
     * Fixed at construction; every value other than 0, 1 and 2 takes the registration path.
     */
    public final int taskType;
    public final ServiceStub owner;
    public final AppMetadata request;

    public ConsentRunnable(ServiceStub service, AppMetadata metadata, int i) {
        this.taskType = i;
        this.owner = service;
        this.request = metadata;
    }

    @Override
    public final void run() {
        ServiceStub service = this.owner;
        AppMetadata metadata = this.request;
        switch (this.taskType) {
            case 0:
                service.processor.prepare();
                service.processor.updateApp(metadata);
                return;
            case 1:
                service.processor.prepare();
                MeasurementProcessor processor = service.processor;
                // The reset runs only on the processor's worker thread after start-up, with a
                // non-empty package name; these checks throw before any data is touched.
                processor.getWorker().checkOnWorkerThread();
                processor.checkStarted();
                Preconditions.checkNotEmpty(metadata.packageName);
                processor.resetAppData(metadata);
                return;
            case 2:
                service.processor.prepare();
                MeasurementProcessor consentProcessor = service.processor;
                consentProcessor.getWorker().checkOnWorkerThread();
                consentProcessor.checkStarted();
                String packageName = metadata.packageName;
                Preconditions.checkNotEmpty(packageName);
                ServerItemHolder consent = ServerItemHolder.parse(metadata.consentSettings);
                // Read before storeConsent so that the comparison below is made against the old
                // consent, not the new one.
                ServerItemHolder previousConsent = consentProcessor.getConsent(packageName);
                LogWriter log = consentProcessor.getLog();
                log.verboseLog.logTwoObjects(packageName, "Setting consent, package, consent", consent);
                consentProcessor.storeConsent(packageName, consent);
                // Only a difference on a key present in the new consent triggers updateApp; an
                // unchanged consent is stored without an update.
                if (consent.hasChangesFrom(previousConsent, (AlertController[]) consent.values.keySet().toArray(new AlertController[0]))) {
                    consentProcessor.updateApp(metadata);
                }
                return;
            default:
                service.processor.prepare();
                service.processor.registerApp(metadata);
                return;
        }
    }
}
