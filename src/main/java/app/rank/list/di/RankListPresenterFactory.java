/*
 * Builds a RankListPresenter for injection: get() takes a view, a RankIndexBeanGreenDao and a
 * BaseRankRepository from the three providers and passes them to the presenter constructor. It
 * then runs the members injector on the new object, so fields set outside the constructor are
 * filled in afterwards. Each call to get() constructs a fresh presenter, since nothing is cached
 * here.
 */
package app.rank.list.di;

import app.di.dao.RankIndexBeanGreenDao;
import app.social.core.data.source.repository.BaseRankRepository;

import com.evratix.thinksnsplus.modules.rank.main.list.RankListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankListPresenterFactory implements Factory<RankListPresenter> {
  private final MembersInjector<RankListPresenter> membersInjector;

  private final Provider<RankListContract.View> rootViewProvider;

  private final Provider<RankIndexBeanGreenDao> rankIndexBeanGreenDaoProvider;

  private final Provider<BaseRankRepository> baseRankRepositoryProvider;

  public RankListPresenterFactory(
      MembersInjector<RankListPresenter> membersInjector,
      Provider<RankListContract.View> rootViewProvider,
      Provider<RankIndexBeanGreenDao> rankIndexBeanGreenDaoProvider,
      Provider<BaseRankRepository> baseRankRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
    this.rankIndexBeanGreenDaoProvider = rankIndexBeanGreenDaoProvider;
    this.baseRankRepositoryProvider = baseRankRepositoryProvider;
  }

  @Override
  public RankListPresenter get() {
    // Constructor arguments are resolved first and member injection runs second, so injected
    // fields are not yet set while the RankListPresenter constructor runs.
    // MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RankListPresenter(
            rootViewProvider.get(),
            rankIndexBeanGreenDaoProvider.get(),
            baseRankRepositoryProvider.get()));
  }

  public static Factory<RankListPresenter> create(
      MembersInjector<RankListPresenter> membersInjector,
      Provider<RankListContract.View> rootViewProvider,
      Provider<RankIndexBeanGreenDao> rankIndexBeanGreenDaoProvider,
      Provider<BaseRankRepository> baseRankRepositoryProvider) {
    return new RankListPresenterFactory(
        membersInjector,
        rootViewProvider,
        rankIndexBeanGreenDaoProvider,
        baseRankRepositoryProvider);
  }
}
