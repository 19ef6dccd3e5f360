/*
 * Fills the field dependencies of an AnswerDigListPresenter from ten providers. injectPresenter
 * first sets the base presenter's application context and runs its listener setup. It then fills
 * the shared repositories and local sources through AppPresenterMembersInjector. Last, it assigns
 * the four fields the presenter declares itself: the answer-like local source, the user-info local
 * source, the follow repository and the answer repository. The static injectDataSource and
 * injectRepository helpers each set just one of those four fields from a given provider.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterMembersInjector;
import com.evratix.thinksnsplus.data.source.local.AnswerDigListLocalSource;
import com.evratix.thinksnsplus.data.source.local.BaseLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommonLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource;
import com.evratix.thinksnsplus.data.source.repository.AnswerRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommonRepository;
import com.evratix.thinksnsplus.data.source.repository.FollowRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDigListPresenterMembersInjector implements MembersInjector<AnswerDigListPresenter> {
  /**
   * Fixed to true in the static block, so each constructor guard below is skipped and any
   * provider, null included, is stored as passed.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  /**
   * Providers are kept rather than values, so every injection call asks each provider again;
   * whether it gets a new or a shared object depends on that provider.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<BaseRepository> repositoryProvider;
  private final Provider<CommentRepository> commentRepositoryProvider;
  private final Provider<BaseLocalSource> dataSourceProvider;
  private final Provider<CommonLocalSource> dataSourceProvider2;
  private final Provider<CommonRepository> repositoryProvider2;
  /**
   * The numbered names split by use. Providers without a number and those numbered 2 feed the base
   * classes; dataSourceProvider3 and 4 fill the two local-source fields, and repositoryProvider3
   * and 4 fill the follow and answer repository fields.
   */
  private final Provider<AnswerDigListLocalSource> dataSourceProvider3;
  private final Provider<UserInfoLocalSource> dataSourceProvider4;
  private final Provider<FollowRepository> repositoryProvider3;
  private final Provider<AnswerRepository> repositoryProvider4;

  /**
   * Every parameter has a distinct Provider type argument, so passing them in the wrong order
   * fails to compile instead of injecting the wrong dependency.
   */
  public AnswerDigListPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseRepository> repositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<BaseLocalSource> dataSourceProvider, Provider<CommonLocalSource> dataSourceProvider2, Provider<CommonRepository> repositoryProvider2, Provider<AnswerDigListLocalSource> dataSourceProvider3, Provider<UserInfoLocalSource> dataSourceProvider4, Provider<FollowRepository> repositoryProvider3, Provider<AnswerRepository> repositoryProvider4) {
    if (!(assertionsOff || applicationProvider != null)) {
      throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
    if (!(assertionsOff || repositoryProvider != null)) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!(assertionsOff || commentRepositoryProvider != null)) {
      throw new AssertionError();
    }
    this.commentRepositoryProvider = commentRepositoryProvider;
    if (!(assertionsOff || dataSourceProvider != null)) {
      throw new AssertionError();
    }
    this.dataSourceProvider = dataSourceProvider;
    if (!(assertionsOff || dataSourceProvider2 != null)) {
      throw new AssertionError();
    }
    this.dataSourceProvider2 = dataSourceProvider2;
    if (!(assertionsOff || repositoryProvider2 != null)) {
      throw new AssertionError();
    }
    this.repositoryProvider2 = repositoryProvider2;
    if (!(assertionsOff || dataSourceProvider3 != null)) {
      throw new AssertionError();
    }
    this.dataSourceProvider3 = dataSourceProvider3;
    if (!(assertionsOff || dataSourceProvider4 != null)) {
      throw new AssertionError();
    }
    this.dataSourceProvider4 = dataSourceProvider4;
    if (!(assertionsOff || repositoryProvider3 != null)) {
      throw new AssertionError();
    }
    this.repositoryProvider3 = repositoryProvider3;
    if (!(assertionsOff || repositoryProvider4 != null)) {
      throw new AssertionError();
    }
    this.repositoryProvider4 = repositoryProvider4;
  }

  /**
   * Only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<AnswerDigListPresenter> create(Provider<Application> applicationProvider, Provider<BaseRepository> repositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<BaseLocalSource> dataSourceProvider, Provider<CommonLocalSource> dataSourceProvider2, Provider<CommonRepository> repositoryProvider2, Provider<AnswerDigListLocalSource> dataSourceProvider3, Provider<UserInfoLocalSource> dataSourceProvider4, Provider<FollowRepository> repositoryProvider3, Provider<AnswerRepository> repositoryProvider4) {
    return new AnswerDigListPresenterMembersInjector(applicationProvider, repositoryProvider, commentRepositoryProvider, dataSourceProvider, dataSourceProvider2, repositoryProvider2, dataSourceProvider3, dataSourceProvider4, repositoryProvider3, repositoryProvider4);
  }

  @Override
  public void injectMembers(AnswerDigListPresenter instance) {
    injectPresenter(instance);
  }


    /**
     * Order follows the class hierarchy: BasePresenter members first, then those filled through
     * AppPresenterMembersInjector, then this presenter's own fields.
     */
    public void injectPresenter(AnswerDigListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        // Takes no provider and acts on the instance alone, after mContext has already been set on
        // the line above.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        AppPresenterMembersInjector.injectBaseRepository(instance, repositoryProvider);
        AppPresenterMembersInjector.injectCommentRepository(instance, commentRepositoryProvider);
        AppPresenterMembersInjector.injectBaseLocalSource(instance, dataSourceProvider);
        AppPresenterMembersInjector.injectCommonLocalSource(instance, dataSourceProvider2);
        AppPresenterMembersInjector.injectCommonRepository(instance, repositoryProvider2);
        // These four fields are assigned directly, so they must stay non-private and visible from
        // this package; each line calls get once per injection.
        instance.mAnswerDigListLocalSource = dataSourceProvider3.get();
        instance.mUserInfoLocalSource = dataSourceProvider4.get();
        instance.mFollowRepository = repositoryProvider3.get();
        instance.mAnswerRepository = repositoryProvider4.get();
    }


    /**
     * Sets only mAnswerDigListLocalSource. Unlike injectPresenter it has no null check, so a null
     * instance throws a plain NullPointerException.
     */
    public static void injectDataSource(AnswerDigListPresenter instance, Provider<AnswerDigListLocalSource> dataSourceProvider) {
        instance.mAnswerDigListLocalSource = dataSourceProvider.get();
    }


    /**
     * Sets only mUserInfoLocalSource, with the same lack of a null check.
     */
    public static void injectDataSource2(AnswerDigListPresenter instance, Provider<UserInfoLocalSource> dataSourceProvider2) {
        instance.mUserInfoLocalSource = dataSourceProvider2.get();
    }


    /**
     * Sets only mFollowRepository from the given provider.
     */
    public static void injectRepository(AnswerDigListPresenter instance, Provider<FollowRepository> repositoryProvider) {
        instance.mFollowRepository = repositoryProvider.get();
    }


    /**
     * Sets only mAnswerRepository from the given provider.
     */
    public static void injectRepository2(AnswerDigListPresenter instance, Provider<AnswerRepository> repositoryProvider2) {
        instance.mAnswerRepository = repositoryProvider2.get();
    }
}
