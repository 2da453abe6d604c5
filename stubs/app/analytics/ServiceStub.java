package app.analytics;

/** Stand-in (library internal with no app caller): The measurement service's entry point: hands each request to its processor. */
public class ServiceStub {
    public final MeasurementProcessor processor;

    public ServiceStub(MeasurementProcessor processor) {
        this.processor = processor;
    }
}
