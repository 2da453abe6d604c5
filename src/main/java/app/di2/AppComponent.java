/*
 * Builds the whole dependency graph in the constructor. Each provider field is made from
 * constructor arguments or from providers assigned earlier, and most are passed through
 * DoubleCheckProvider.wrap. ComponentProvider later reads these fields and calls get on them.
 * Several providers come from the same factory class over the same source and differ only in the
 * trailing integer. Some wrapped providers are kept in locals, so they can be reached only through
 * the providers built from them.
 */
package app.di2;

import app.di.AppHolder;

import components.CombinedFactory;
import components.PairFactory;
import components.WrappedFactory;

import factories.SharedFactories;

import modules.CacheFactory;
import modules.ConfigurationParams;
import modules.SchedulerProviderFactory;
import modules.ServerItemHolder;
import modules.ServiceHolder;
import modules.ServiceProviderFactory;
import modules.SettingsFactory;
import modules.StoreProviderFactory;
import modules.WrapperFactory;
import modules.WrapperHolder;

import net.jalvovia.SourceFetcher;

import inject.Provider;

import inject.internal.DoubleCheckProvider;

public final class AppComponent {
    /**
     * Holds the retrofitFetcher argument. ComponentProvider calls getClass on it before building
     * an AppService, so a null value throws NullPointerException there.
     */
    public final SourceFetcher appContext;
    /**
     * Holds the loaderFetcher argument. It is null-checked the same way before ComponentProvider
     * builds limiter settings.
     */
    public final SourceFetcher baseUrl;
    public Provider executorProvider;
    public Provider clientProvider;
    public Provider databaseProvider;
    public Provider moshiProvider;
    public Provider okHttpProvider;
	public Provider retrofitProvider;
	public Provider repositoryProvider;
	public Provider adProvider;
	public Provider dbProvider;
	public Provider cacheProvider;
	public Provider prefsProvider;
	public Provider dispatcherProvider;
	/**
	 * Not wrapped; the same instance is passed to both the session and router factories below.
	 */
	public ServerItemHolder tokenHolder;
	public Provider sessionProvider;
	public Provider syncProvider;
	public Provider routerProvider;
	public Provider loaderProvider;
	public Provider ioExecutor;
	public Provider mainExecutor;

    public AppComponent(
		SourceFetcher executorFetcher,
		modules.SourceFetcher moshiFetcher,
		AppHolder configurationParamsProvider,
		modules.SourceFetcher clientFetcher,
		ServiceHolder schedulerProvider,
		SourceFetcher cacheFetcher,
		modules.SourceFetcher okHttpFetcher,
		SourceFetcher retrofitFetcher,
		SourceFetcher loaderFetcher,
		ConfigurationParams loaderSettingsProvider,
		WrapperHolder dbConstantsFetcher) {
        this.appContext = retrofitFetcher;
        baseUrl = loaderFetcher;
        // Must be assigned before every line that reads it. Moving it later would pass null to
        // clientProvider, repositoryProvider, sessionProvider and the three StoreProviderFactory
        // providers.
        executorProvider = DoubleCheckProvider.wrap(new ServerItemHolder(configurationParamsProvider, 0));
        clientProvider = DoubleCheckProvider.wrap(new WrappedFactory(executorProvider, 2));
        // Local provider used only as the second input of databaseProvider.
        Provider w = DoubleCheckProvider.wrap(new ServerItemHolder(executorFetcher, 1));
        databaseProvider = DoubleCheckProvider.wrap(new PairFactory(executorFetcher, w, 4));
        moshiProvider = DoubleCheckProvider.wrap(new SchedulerProviderFactory(moshiFetcher, 1));
        okHttpProvider = DoubleCheckProvider.wrap(new SchedulerProviderFactory(moshiFetcher, 0));
        Provider httpUrlProvider = DoubleCheckProvider.wrap(new SchedulerProviderFactory(moshiFetcher, 2));
        // Combines the three providers built just above from moshiFetcher with indices 1, 0 and 2,
        // so those lines must run first.
        retrofitProvider = DoubleCheckProvider.wrap(new CombinedFactory(moshiProvider, okHttpProvider, httpUrlProvider, 1));
        repositoryProvider = DoubleCheckProvider.wrap(new PairFactory(clientFetcher, executorProvider, 3));
        adProvider = DoubleCheckProvider.wrap(new ServiceProviderFactory(schedulerProvider, 0));
        dbProvider = DoubleCheckProvider.wrap(new ServiceProviderFactory(schedulerProvider, 1));
        cacheProvider = DoubleCheckProvider.wrap(new SettingsFactory(loaderSettingsProvider, 0));
        // prefsProvider needs cacheProvider, and the local on the next line needs prefsProvider,
        // so these three assignments must keep this order.
        prefsProvider = DoubleCheckProvider.wrap(new CacheFactory(cacheFetcher, cacheProvider, 1));
        Provider sharedPreferencesHolderProvider = DoubleCheckProvider.wrap(new CacheFactory(cacheFetcher, prefsProvider, 0));
        dispatcherProvider = DoubleCheckProvider.wrap(new SettingsFactory(loaderSettingsProvider, 1));
        Provider jsonConverterProvider = DoubleCheckProvider.wrap(new StoreProviderFactory
			(okHttpFetcher, executorProvider, 0));
        tokenHolder = new ServerItemHolder(retrofitFetcher, 3);
        sessionProvider = DoubleCheckProvider.wrap(new CombinedFactory(jsonConverterProvider, executorProvider, tokenHolder, 0));
        Provider serverContentHolderProvider = DoubleCheckProvider.wrap(new StoreProviderFactory(okHttpFetcher, executorProvider, 1));
        syncProvider = DoubleCheckProvider.wrap(new WrappedFactory(serverContentHolderProvider, 1));
        DoubleCheckProvider.wrap(SharedFactories.DEFAULT_FACTORY);
        Provider detailContentHolderProvider = DoubleCheckProvider.wrap(new StoreProviderFactory
			(okHttpFetcher, executorProvider, 2));
        // Unlike the other PairFactory uses, this one takes no trailing integer. It shares
        // tokenHolder with sessionProvider.
        routerProvider = DoubleCheckProvider.wrap(new PairFactory(detailContentHolderProvider, tokenHolder));
        Provider dbConstantsProvider = DoubleCheckProvider.wrap(new WrapperFactory(dbConstantsFetcher, 0));
        loaderProvider = DoubleCheckProvider.wrap(new PairFactory(configurationParamsProvider, dbConstantsProvider, 2));
        // ioExecutor and mainExecutor come from the same dbConstantsFetcher with indices 2 and 1.
        // ComponentProvider.provideExecutor returns mainExecutor for index 5 and ioExecutor for
        // any other index.
        ioExecutor = DoubleCheckProvider.wrap(new WrapperFactory(dbConstantsFetcher, 2));
        mainExecutor = DoubleCheckProvider.wrap(new WrapperFactory(dbConstantsFetcher, 1));
    }
}
