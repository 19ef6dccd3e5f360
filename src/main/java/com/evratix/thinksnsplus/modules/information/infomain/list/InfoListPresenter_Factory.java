/*
 * Builds an InfoListPresenter in two steps: it constructs one from four providers, then runs a
 * members injector on it to fill its remaining fields. Each get call asks every provider for a
 * value and creates a new presenter. Whether those values are shared between presenters depends
 * only on the providers passed in. create is a static shortcut for the constructor.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoListPresenter_Factory implements Factory<InfoListPresenter> {
    private final Provider<InfoMainContract.InfoListView> infoListViewProvider;
    private final Provider<FavoriteLocalSource> dataSourceProvider;
    private final Provider<ConfigLocalSource> localDataProvider;
    private final Provider<ChatRepository> repositoryProvider;
    /**
     * Runs on each presenter after construction, filling the fields the constructor does not take.
     */
    private final MembersInjector<InfoListPresenter> presenterInjector;


    public InfoListPresenter_Factory(
            MembersInjector<InfoListPresenter> presenterInjector,
            Provider<InfoMainContract.InfoListView> infoListViewProvider,
            Provider<FavoriteLocalSource> dataSourceProvider,
            Provider<ConfigLocalSource> localDataProvider,
            Provider<ChatRepository> repositoryProvider) {
        // Java assert statements run only when assertions are enabled, so with them off a null
        // provider is stored and fails only when get uses it.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert infoListViewProvider != null;
        this.infoListViewProvider = infoListViewProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert localDataProvider != null;
        this.localDataProvider = localDataProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InfoListPresenter get() {
        // The view, FavoriteLocalSource, ConfigLocalSource and ChatRepository are fetched in
        // constructor argument order. The injector then works on the finished object, and that
        // same instance is returned.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new InfoListPresenter(
                        infoListViewProvider.get(),
                        dataSourceProvider.get(),
                        localDataProvider.get(),
                        repositoryProvider.get()));
    }

    public static Factory<InfoListPresenter> create(
            MembersInjector<InfoListPresenter> presenterInjector,
            Provider<InfoMainContract.InfoListView> infoListViewProvider,
            Provider<FavoriteLocalSource> dataSourceProvider,
            Provider<ConfigLocalSource> localDataProvider,
            Provider<ChatRepository> repositoryProvider) {
        return new InfoListPresenter_Factory(presenterInjector, infoListViewProvider, dataSourceProvider, localDataProvider, repositoryProvider);
    }
}
