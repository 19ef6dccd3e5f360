/*
 * Builds a list presenter on each get call. It pulls the view, the circle info DAO and the circle
 * repository from their providers and passes them to the presenter constructor. It then runs the
 * members injector on the new object. Nothing is cached, so two get calls yield two separate
 * presenters.
 */
package app.circle.list.di;

import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.all_circle.CircleListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.di.dao.CircleInfoGreenDao;

import javax.inject.Provider;

public final class CircleListPresenterFactory implements Factory<CircleListPresenter> {
  private final MembersInjector<CircleListPresenter> membersInjector;
  private final Provider<CircleListContract.View> viewProvider;
  private final Provider<CircleInfoGreenDao> greenDaoProvider;
  private final Provider<BaseCircleRepository> repositoryProvider;
  public CircleListPresenterFactory(MembersInjector<CircleListPresenter> circleListPresenterMembersInjector, Provider<CircleListContract.View> rootViewProvider, Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider, Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
    membersInjector = circleListPresenterMembersInjector;
    viewProvider = rootViewProvider;
    greenDaoProvider = circleInfoGreenDaoProvider;
    repositoryProvider = baseCircleRepositoryProvider;
  }

  @Override
  public CircleListPresenter get() {
    // Providers are read in argument order: view, then DAO, then repository. Member injection runs
    // only after the constructor returns, so injected fields are still unset while the constructor
    // body runs.
    return MembersInjectors.injectMembers(membersInjector, new CircleListPresenter(viewProvider.get(), greenDaoProvider.get(), repositoryProvider.get()));
  }

  /**
   * Only wraps the four arguments and calls none of them, so no presenter is built until get is
   * called.
   */
  public static Factory<CircleListPresenter> create(MembersInjector<CircleListPresenter> circleListPresenterMembersInjector, Provider<CircleListContract.View> rootViewProvider, Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider, Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
    return new CircleListPresenterFactory(circleListPresenterMembersInjector, rootViewProvider, circleInfoGreenDaoProvider, baseCircleRepositoryProvider);
  }
}
