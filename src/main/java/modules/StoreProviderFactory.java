/*
 * Builds ProtoStorageClient instances bound to the Application taken from appProvider. get only
 * delegates to createStore, whose own switch on caseIndex picks one of three fixed file names. The
 * held SourceFetcher is only dereferenced and plays no part in the store.
 */
package modules;

import android.app.Application;

import xa.ProtoStorageClient;

/**
 * caseIndex picks the store file. 0 gives the eligible campaigns cache, 1 gives the impressions
 * store, and any other value gives the rate limit store. Each call to get builds a new
 * ProtoStorageClient from the provided Application.
 */
public final class StoreProviderFactory implements inject.internal.ScopedProvider {

    public final int caseIndex;

    public final SourceFetcher sourceFetcher;

    /**
     * Must yield an Application; get casts the result and throws ClassCastException for any other
     * type.
     */
    public final inject.Provider appProvider;

    public StoreProviderFactory(SourceFetcher fetcher, inject.Provider appProv, int i) {
        caseIndex = i;
        sourceFetcher = fetcher;
        appProvider = appProv;
    }

    public final ProtoStorageClient createStore() {
        int i = caseIndex;
        SourceFetcher fetcher = sourceFetcher;
        inject.Provider appProv = appProvider;
        switch (i) {
            case 0: {
                // appProvider.get runs before the fetcher check on every call, so a provider
                // failure surfaces before a null fetcher does.
                Application application = (Application) appProv.get();
                // Only forces a NullPointerException when sourceFetcher is null.
                fetcher.getClass();
                return new ProtoStorageClient(
                        application,
                        "fiam_eligible_campaigns_cache_file"
                );
            }
            case 1: {
                Application application = (Application) appProv.get();
                fetcher.getClass();
                return new ProtoStorageClient(
                        application,
                        "fiam_impressions_store_file"
                );
            }
            default: {
                Application application = (Application) appProv.get();
                fetcher.getClass();
                return new ProtoStorageClient(
                        application,
                        "rate_limit_store_file"
                );
            }
        }
    }

    @Override
    public final Object get() {
        // The branches are identical calls; the file choice is made in createStore.
        switch (caseIndex) {
            case 0:
                return this.createStore();
            case 1:
                return this.createStore();
            default:
                return this.createStore();
        }
    }

}
