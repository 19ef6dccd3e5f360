/*
 * Sets BaseQaRepository's four package-private injected fields from providers after the repository
 * is constructed. BaseQaRepositoryFactory calls it through MembersInjectors right after the
 * constructor, so none of these fields is set while the constructor runs.
 */
package app.di.factory;

import android.app.Application;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDao;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseQaRepositoryMembersInjector implements MembersInjector<BaseQaRepository> {
  private final Provider<Application> mContextProvider;
  private final Provider<QAPublishBeanGreenDao> mQAPublishBeanGreenDaoProvider;
  private final Provider<AnswerDraftBeanGreenDao> mAnswerDraftBeanGreenDaoProvider;
  private final Provider<UserInfoRepository2> mUserInfoRepositoryProvider;

  /**
   * There are no null checks here; a null provider shows up only as a NullPointerException inside
   * injectMembers.
   */
  public BaseQaRepositoryMembersInjector(Provider<Application> mContextProvider,
      Provider<QAPublishBeanGreenDao> mQAPublishBeanGreenDaoProvider,
      Provider<AnswerDraftBeanGreenDao> mAnswerDraftBeanGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mQAPublishBeanGreenDaoProvider = mQAPublishBeanGreenDaoProvider;
    this.mAnswerDraftBeanGreenDaoProvider = mAnswerDraftBeanGreenDaoProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  /**
   * Static creator that matches the constructor, so a component can wire in the four providers.
   */
  public static MembersInjector<BaseQaRepository> create(Provider<Application> mContextProvider,
      Provider<QAPublishBeanGreenDao> mQAPublishBeanGreenDaoProvider,
      Provider<AnswerDraftBeanGreenDao> mAnswerDraftBeanGreenDaoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new BaseQaRepositoryMembersInjector(mContextProvider, mQAPublishBeanGreenDaoProvider,
        mAnswerDraftBeanGreenDaoProvider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseQaRepository instance) {
    // Rejects a null repository with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in field order. The direct writes work because
    // this injector is in the same package as the repository.
    instance.mContext = mContextProvider.get();
    instance.mQAPublishBeanGreenDao = mQAPublishBeanGreenDaoProvider.get();
    instance.mAnswerDraftBeanGreenDao = mAnswerDraftBeanGreenDaoProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
