/*
 * Fills the package-private comment-store field of CirclePostListBeanGreenDao from a provider;
 * being in the same package is what allows this class to write that field.
 */
package app.di.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirclePostListBeanGreenDao_MembersInjector implements MembersInjector<CirclePostListBeanGreenDao> {
  private final Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider;

  public CirclePostListBeanGreenDao_MembersInjector(Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider) {
    assert mCirclePostCommentBeanGreenDaoProvider != null;
    this.mCirclePostCommentBeanGreenDaoProvider = mCirclePostCommentBeanGreenDaoProvider;
  }

  public static MembersInjector<CirclePostListBeanGreenDao> create(Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider) {
    return new CirclePostListBeanGreenDao_MembersInjector(mCirclePostCommentBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(CirclePostListBeanGreenDao instance) {
    // A null instance throws a NullPointerException at once rather than failing at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so two post stores share one comment store only if
    // the provider returns the same object.
    instance.mCirclePostCommentBeanGreenDao = mCirclePostCommentBeanGreenDaoProvider.get();
  }
}
