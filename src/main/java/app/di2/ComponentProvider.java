/*
 * Serves one dependency from an AppComponent, chosen by a fixed index. get switches on the index,
 * reads the matching provider field, casts its value to the expected type and passes it to
 * ComponentChecks.checkNotNull with a message before returning it. Indices 2 and 14 go through
 * provideScheduler, and 5 and 12 go through provideExecutor. Indices 3 and 7 build a new object on
 * every call instead of reading a provider. Fields are read at call time, and any index outside 0
 * to 16 returns retrofitProvider's value as a RemoteApi.
 */
package app.di2;

import android.app.Application;

import caching.CacheService;

import checks.ComponentChecks;

import com.google.android.material.datepicker.LogRequestDialogUtils;

import components.ApiClient;
import components.ContentLoader;
import xa.c0_2;
import components.PrefsStore;
import components.RemoteApi;
import components.Router;
import components.SessionStore;
import components.SyncManager;

import dispatch.EventDispatcher;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import limits.LimiterSettings;

import inject.Provider;

import io.reactivex.rxjava3.flowables.ConnectableFlowable;

import services.AppService;

import io.grpc.Channel;

public final class ComponentProvider implements Provider {
    /**
     * Fixed at construction; it picks the branch for every later call to get, provideScheduler and
     * provideExecutor.
     */
    public final int index;
    public final AppComponent component;

    public ComponentProvider(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    /**
     * Only index 2 reads repositoryProvider; every other index reads adProvider. For example, get
     * with index 14 reaches case 14, calls this method, misses case 2 and returns adProvider's
     * value.
     */
    public final ConnectableFlowable provideScheduler() {
        switch (index) {
            case 2:
                ConnectableFlowable result = (ConnectableFlowable) component.repositoryProvider.get();
                ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                return result;
            default:
                result = (ConnectableFlowable) component.adProvider.get();
                ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                return result;
        }
    }

    /**
     * Only index 5 reads mainExecutor; any other index, such as 12 from get, gets ioExecutor.
     */
    public final Executor provideExecutor() {
        switch (index) {
            case 5:
                Executor result = (Executor) component.mainExecutor.get();
                ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                return result;
            default:
                result = (Executor) component.ioExecutor.get();
                ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                return result;
        }
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                {
                    // The cast runs before the null check. A provider yielding another type fails
                    // with ClassCastException, and a null value fails in checkNotNull.
                    CacheService result = (CacheService) component.cacheProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 1:
                {
                    PrefsStore result = (PrefsStore) component.prefsProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 2:
                return provideScheduler();
            case 3:
                {
                    // getClass is called only so that a null baseUrl throws NullPointerException
                    // before any settings are built.
                    component.baseUrl.getClass();
                    Long limit = 1L;
                    // TimeUnit.DAYS.toMillis(1L) gives 86,400,000 ms, one day, paired with a limit
                    // of 1.
                    Long timeToLiveMillis = TimeUnit.DAYS.toMillis(1L);
                    // Required-property validation before building the limiter settings
                    String missing = "";
                    if (limit == null) {
                        missing = "".concat(" limit");
                    }
                    if (timeToLiveMillis == null) {
                        missing = LogRequestDialogUtils.concat(missing, " timeToLiveMillis");
                    }
                    // Each missing name is appended with a leading space. A missing limit alone
                    // gives the message "Missing required properties: limit".
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:".concat(missing));
                    }
                    // A new LimiterSettings with this fixed key is built on every get call; it
                    // does not come from a provider.
                    return new LimiterSettings(
						"APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY",
						limit, timeToLiveMillis
					);
                }
            case 4:
                {
                    Application result = (Application) component.executorProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 5:
                return provideExecutor();
            case 6:
                {
                    SessionStore result = (SessionStore) component.sessionProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 7:
                // Null-checks appContext the same way as case 3, then returns a new AppService on
                // every call.
                component.appContext.getClass();
                return new AppService();
            case 8:
                {
                    ContentLoader result = (ContentLoader) component.loaderProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 9:
                {
                    EventDispatcher result = (EventDispatcher) component.dispatcherProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 10:
                {
                    Channel result = (Channel) component.databaseProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 11:
                {
                    SyncManager result = (SyncManager) component.syncProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 12:
                return provideExecutor();
            case 13:
                {
                    ApiClient result = (ApiClient) component.clientProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 14:
                return provideScheduler();
            case 15:
                {
                    c0_2 result = (c0_2) component.dbProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            case 16:
                {
                    Router result = (Router) component.routerProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
            // Covers every index not listed above, including negative values and values above 16.
            default:
                {
                    RemoteApi result = (RemoteApi) component.retrofitProvider.get();
                    ComponentChecks.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
                    return result;
                }
        }
    }
}
