/*
 * Sets the package-private mCircleRepositoryDao field of AdvertListBeanGreenDao from a provider;
 * the class sits in the same package, which that field access needs.
 */
package app.di.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertListBeanGreenDao_MembersInjector implements MembersInjector<AdvertListBeanGreenDao> {
  private final Provider<CircleRepositoryDao> mCircleRepositoryDaoProvider;

  public AdvertListBeanGreenDao_MembersInjector(Provider<CircleRepositoryDao> mCircleRepositoryDaoProvider) {
    assert mCircleRepositoryDaoProvider != null;
    this.mCircleRepositoryDaoProvider = mCircleRepositoryDaoProvider;
  }

  public static MembersInjector<AdvertListBeanGreenDao> create(Provider<CircleRepositoryDao> mCircleRepositoryDaoProvider) {
    return new AdvertListBeanGreenDao_MembersInjector(mCircleRepositoryDaoProvider);
  }

  @Override
  public void injectMembers(AdvertListBeanGreenDao instance) {
    // A null instance fails at once with a NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection.
    instance.mCircleRepositoryDao = mCircleRepositoryDaoProvider.get();
  }
}
