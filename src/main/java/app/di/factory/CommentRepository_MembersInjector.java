/*
 * Sets the single injected field of CommentRepository, its UserInfoRepository2, on an instance
 * that has already been constructed.
 */
package app.di.factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentRepository_MembersInjector implements MembersInjector<CommentRepository> {
  private final Provider<UserInfoRepository2> mUserInfoRepositoryProvider;

  public CommentRepository_MembersInjector(Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    // This check is active only when Java assertions are enabled.
    assert mUserInfoRepositoryProvider != null;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<CommentRepository> create(Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new CommentRepository_MembersInjector(mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(CommentRepository instance) {
    // A null repository is rejected with a message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct write relies on the field being package-private and this injector being in the
    // same package.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
