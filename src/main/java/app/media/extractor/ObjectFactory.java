package app.media.extractor;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import java.util.concurrent.ScheduledExecutorService;

// Shared implementation behind several small callbacks; kind selects the behaviour.
// R8 had merged library internal code into this class: ExoPlayer (ExtractorsFactory, chunk extractor
// factory, MediaCodecUtil score providers, analytics session ids and collectors, Bundleable creators),
// Guava (Function/Supplier) and Firebase (component factories). No first-commit code constructs it;
// only the Firebase component factory, which compiles against the served stand-ins, is kept.
public final class ObjectFactory {
    /**
     * Each interface method switches on kind, and any kind it does not list takes its default
     * branch.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    // createChunkExtractor, accept, apply, invoke, createExtractors, fromBundle,
    // createDefaultExtractors, get, getScore and the (EventDispatcher, int, int) constructor were
    // ExoPlayer / Guava internal code R8 had merged here; no first-commit call selects them.

    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            // case 4 (UiExecutor) and the default branch (LibraryVersionComponent, DefaultUserAgentPublisher)
            // were Firebase internal code R8 had merged here; no first-commit call selects them.
            default:
                return null;
        }
    }

}
