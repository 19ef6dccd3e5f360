/*
 * Creates InfoSearchPresenter instances in two steps. get() reads the view,
 * InfoListDataBeanGreenDao and BaseInfoRepository providers and passes them to the presenter's
 * constructor. It then applies the members injector to the new object before returning it. The
 * static create() builds this factory from a component's providers.
 */
package app.information.search.di;

import com.evratix.thinksnsplus.modules.information.infosearch.SearchContract;

import app.di.dao.InfoListDataBeanGreenDao;
import app.di.factory.BaseInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoSearchPresenterFactory implements Factory<InfoSearchPresenter> {
  /**
   * Runs only after the constructor returns, so fields it sets are not yet available inside the
   * presenter's constructor.
   */
  private final MembersInjector<InfoSearchPresenter> infoSearchPresenterMembersInjector;

  private final Provider<SearchContract.View> rootViewProvider;

  private final Provider<InfoListDataBeanGreenDao> infoListDataBeanGreenDaoProvider;

  private final Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  public InfoSearchPresenterFactory(
      MembersInjector<InfoSearchPresenter> infoSearchPresenterMembersInjector,
      Provider<SearchContract.View> rootViewProvider,
      Provider<InfoListDataBeanGreenDao> infoListDataBeanGreenDaoProvider,
      Provider<BaseInfoRepository> baseInfoRepositoryProvider) {
    this.infoSearchPresenterMembersInjector = infoSearchPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.infoListDataBeanGreenDaoProvider = infoListDataBeanGreenDaoProvider;
    this.baseInfoRepositoryProvider = baseInfoRepositoryProvider;
  }

  @Override
  public InfoSearchPresenter get() {
    // Each call constructs a new presenter and calls each of the three providers once;
    // MembersInjectors.injectMembers returns that same instance after injecting it.
    return MembersInjectors.injectMembers(
        infoSearchPresenterMembersInjector,
        new InfoSearchPresenter(
            rootViewProvider.get(),
            infoListDataBeanGreenDaoProvider.get(),
            baseInfoRepositoryProvider.get()));
  }

  public static Factory<InfoSearchPresenter> create(
      MembersInjector<InfoSearchPresenter> infoSearchPresenterMembersInjector,
      Provider<SearchContract.View> rootViewProvider,
      Provider<InfoListDataBeanGreenDao> infoListDataBeanGreenDaoProvider,
      Provider<BaseInfoRepository> baseInfoRepositoryProvider) {
    // Only wraps the constructor; none of the providers is called here.
    return new InfoSearchPresenterFactory(
        infoSearchPresenterMembersInjector,
        rootViewProvider,
        infoListDataBeanGreenDaoProvider,
        baseInfoRepositoryProvider);
  }
}
