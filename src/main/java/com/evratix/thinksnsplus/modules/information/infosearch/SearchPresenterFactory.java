/*
 * Builds search presenters in two steps: get calls createPresenter, which pulls the view, a
 * FavoriteLocalSource and a ChatRepository from their providers and passes them to the
 * MusicCommentActivityMembersInjector constructor. It then runs presenterInjector on the new
 * object before returning it. Nothing is cached, so each get yields a new instance.
 */
package com.evratix.thinksnsplus.modules.information.infosearch;

import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<MusicCommentActivityMembersInjector> {
  private final MembersInjector<MusicCommentActivityMembersInjector> presenterInjector;

  private final Provider<SearchContract.View> viewProvider;

  private final Provider<FavoriteLocalSource> userInfoBeanProvider;

  private final Provider<ChatRepository> repositoryProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public SearchPresenterFactory(
      MembersInjector<MusicCommentActivityMembersInjector> presenterInjector,
      Provider<SearchContract.View> viewProvider,
      Provider<FavoriteLocalSource> userInfoBeanProvider,
      Provider<ChatRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userInfoBeanProvider != null;
    this.userInfoBeanProvider = userInfoBeanProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MusicCommentActivityMembersInjector get() {
    return createPresenter();
  }

  /**
   * Providers are asked in argument order, and member injection happens only after the constructor
   * returns, so fields set by presenterInjector are not yet available inside the constructor.
   */
  public MusicCommentActivityMembersInjector createPresenter() {
    return MembersInjectors.injectMembers(
        presenterInjector,
        new MusicCommentActivityMembersInjector(
            viewProvider.get(), userInfoBeanProvider.get(), repositoryProvider.get()));
  }

  public static Factory<MusicCommentActivityMembersInjector> create(
      MembersInjector<MusicCommentActivityMembersInjector> presenterInjector,
      Provider<SearchContract.View> viewProvider,
      Provider<FavoriteLocalSource> userInfoBeanProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new SearchPresenterFactory(
        presenterInjector, viewProvider, userInfoBeanProvider, repositoryProvider);
  }
}
