/*
 * Provides, by caseIndex, either a hot Flowable fed from the held service or the service object
 * itself. Case 0 builds a Flowable from a ServiceSource emitter, publishes it and connects it at
 * once. Any other index returns holder.service after a null check.
 */
package modules;

import b8.CheckHelper;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.flowables.ConnectableFlowable;

import emitters.ServiceSource;

import xa.c0_2;

public final class ServiceProviderFactory implements inject.internal.ScopedProvider {

    public final ServiceHolder holder;

    public final int caseIndex;

    public ServiceProviderFactory(ServiceHolder holder, int index) {
        this.caseIndex = index;
        this.holder = holder;
    }

    private ConnectableFlowable createFlowable() {
        // Forces a NullPointerException for a null holder before the emitter is built.
        holder.getClass();
        ServiceSource source = new ServiceSource(holder, 29);
        int bufferSize = Flowable.bufferSize();
        ConnectableFlowable flowable = Flowable.create(
                source,
                BackpressureStrategy.BUFFER
                ).publish();
        // connect subscribes to the source immediately, so the emitter starts before get returns
        // and before any subscriber attaches.
        flowable.connect();
        return flowable;
    }

    @Override
    public final Object get() {
        // Case 0 builds and connects a new flowable on every call; nothing is cached here.
        switch (caseIndex) {
            case 0:
                return this.createFlowable();
            default:
                c0_2 service = this.holder.service;
                CheckHelper.checkNotNull(
                        service,
                        "Cannot return null from a non-@Nullable @Provides method"
                );
                return service;
        }
    }

}
