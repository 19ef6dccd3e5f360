/*
 * Builds DynamicListPresenter objects for Dagger. Each get call asks all seven Providers for a
 * value and constructs a new presenter with them. It then hands the presenter to the
 * MembersInjector, so its injected fields are filled before it is returned. The factory caches
 * nothing, so every get call yields a new presenter. The constructor and create only store the
 * eight arguments.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicListPresenter_Factory implements Factory<DynamicListPresenter> {
  /**
   * Applied after construction, so fields set by injection are not yet available while the
   * presenter's constructor runs.
   */
  private final MembersInjector<DynamicListPresenter> membersInjector;

  /**
   * Constructor-argument Providers, read inside get in this order: view, config source, the four
   * data sources, then the dynamic repository.
   */
  private final Provider<DynamicContract.View> viewProvider;

  private final Provider<ConfigLocalSource> dataRepositoryProvider;

  private final Provider<LocalDataSource> firstDataSourceProvider;

  private final Provider<CommentDataSource2> secondDataSourceProvider;

  private final Provider<LocalDownloadFactory> thirdDataSourceProvider;

  private final Provider<ChatDataSource> fourthDataSourceProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public DynamicListPresenter_Factory(
      MembersInjector<DynamicListPresenter> membersInjector,
      Provider<DynamicContract.View> viewProvider,
      Provider<ConfigLocalSource> dataRepositoryProvider,
      Provider<LocalDataSource> firstDataSourceProvider,
      Provider<CommentDataSource2> secondDataSourceProvider,
      Provider<LocalDownloadFactory> thirdDataSourceProvider,
      Provider<ChatDataSource> fourthDataSourceProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    // Asserts only check when Java assertions are enabled. Otherwise a null passes through and
    // fails at the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert firstDataSourceProvider != null;
    this.firstDataSourceProvider = firstDataSourceProvider;
    assert secondDataSourceProvider != null;
    this.secondDataSourceProvider = secondDataSourceProvider;
    assert thirdDataSourceProvider != null;
    this.thirdDataSourceProvider = thirdDataSourceProvider;
    assert fourthDataSourceProvider != null;
    this.fourthDataSourceProvider = fourthDataSourceProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public DynamicListPresenter get() {
    // Construction comes first and member injection second. MembersInjectors.injectMembers returns
    // the same instance it was given, and that instance is what get returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DynamicListPresenter(
            viewProvider.get(),
            dataRepositoryProvider.get(),
            firstDataSourceProvider.get(),
            secondDataSourceProvider.get(),
            thirdDataSourceProvider.get(),
            fourthDataSourceProvider.get(),
            baseDynamicRepositoryProvider.get()));
  }

  /**
   * Static entry point that matches the constructor parameter for parameter and adds no checks of
   * its own.
   */
  public static Factory<DynamicListPresenter> create(
      MembersInjector<DynamicListPresenter> membersInjector,
      Provider<DynamicContract.View> viewProvider,
      Provider<ConfigLocalSource> dataRepositoryProvider,
      Provider<LocalDataSource> firstDataSourceProvider,
      Provider<CommentDataSource2> secondDataSourceProvider,
      Provider<LocalDownloadFactory> thirdDataSourceProvider,
      Provider<ChatDataSource> fourthDataSourceProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new DynamicListPresenter_Factory(
        membersInjector,
        viewProvider,
        dataRepositoryProvider,
        firstDataSourceProvider,
        secondDataSourceProvider,
        thirdDataSourceProvider,
        fourthDataSourceProvider,
        baseDynamicRepositoryProvider);
  }
}
