// Stand-in for Firebase In-App Messaging's programmatic-trigger source (ProgrammaticContextualTriggerFlowableModule's
// lambda, R8-merged with selector 29): it would forward each trigger of the held service; the stand-in service has none.
package emitters;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import modules.ServiceHolder;

public final class ServiceSource implements FlowableOnSubscribe {
    public final ServiceHolder holder;
    public final int kind;

    public ServiceSource(ServiceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
    }
}
