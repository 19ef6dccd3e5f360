/*
 * Dagger factory that builds a new CircleDetailPresenter on every get call. It pulls one value
 * from each of seven providers for the constructor, then runs the members injector on the new
 * object before returning it. Constructor arguments cover what the presenter is built from. The
 * injector then fills inherited fields, so those fields are unset inside the constructor itself.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import com.evratix.baseproject.share.SharePolicy;
import app.circle.detail.CircleDetailPresenter;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDao;
import com.evratix.thinksnsplus.data.source.cache.CircleShareDataSource;
import app.di.dao.CircleInfoGreenDao;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleDetailPresenter_Factory implements Factory<CircleDetailPresenter> {
  /**
   * This runs after construction and fills the fields that the presenter constructor does not
   * take. It is usually CircleDetailPresenter_MembersInjector.
   */
  private final MembersInjector<CircleDetailPresenter> membersInjector;

  private final Provider<CircleDetailContract.View> viewProvider;

  private final Provider<CirclePostCommentBeanGreenDao> circleRemoteProvider;

  private final Provider<CirclePostListBeanGreenDao> circleLocalProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  private final Provider<CircleShareDataSource> circleShareProvider;

  private final Provider<CircleInfoGreenDao> memberProvider;

  private final Provider<BaseCircleRepository> repositoryProvider;

  /**
   * The null checks are assert statements, so they run only when assertions are enabled. If any
   * parameter is reordered here, it must be reordered in create and get as well.
   */
  public CircleDetailPresenter_Factory(
      MembersInjector<CircleDetailPresenter> membersInjector,
      Provider<CircleDetailContract.View> viewProvider,
      Provider<CirclePostCommentBeanGreenDao> circleRemoteProvider,
      Provider<CirclePostListBeanGreenDao> circleLocalProvider,
      Provider<SharePolicy> sharePolicyProvider,
      Provider<CircleShareDataSource> circleShareProvider,
      Provider<CircleInfoGreenDao> memberProvider,
      Provider<BaseCircleRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert circleRemoteProvider != null;
    this.circleRemoteProvider = circleRemoteProvider;
    assert circleLocalProvider != null;
    this.circleLocalProvider = circleLocalProvider;
    assert sharePolicyProvider != null;
    this.sharePolicyProvider = sharePolicyProvider;
    assert circleShareProvider != null;
    this.circleShareProvider = circleShareProvider;
    assert memberProvider != null;
    this.memberProvider = memberProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CircleDetailPresenter get() {
    // MembersInjectors.injectMembers injects into the instance and then returns it. The caller
    // therefore receives a presenter that has already had its fields injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CircleDetailPresenter(
            viewProvider.get(),
            circleRemoteProvider.get(),
            circleLocalProvider.get(),
            sharePolicyProvider.get(),
            circleShareProvider.get(),
            memberProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static entry point used to wire the factory. It is equivalent to the constructor and keeps the
   * same parameter order.
   */
  public static Factory<CircleDetailPresenter> create(
      MembersInjector<CircleDetailPresenter> membersInjector,
      Provider<CircleDetailContract.View> viewProvider,
      Provider<CirclePostCommentBeanGreenDao> circleRemoteProvider,
      Provider<CirclePostListBeanGreenDao> circleLocalProvider,
      Provider<SharePolicy> sharePolicyProvider,
      Provider<CircleShareDataSource> circleShareProvider,
      Provider<CircleInfoGreenDao> memberProvider,
      Provider<BaseCircleRepository> repositoryProvider) {
    return new CircleDetailPresenter_Factory(
        membersInjector,
        viewProvider,
        circleRemoteProvider,
        circleLocalProvider,
        sharePolicyProvider,
        circleShareProvider,
        memberProvider,
        repositoryProvider);
  }
}
