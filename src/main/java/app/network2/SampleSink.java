package app.network2;

/** Receives a sample that a bounded holder pushed out (ui.color.ResourceHolder). */
public interface SampleSink {
    void consume(Object sample);
}
