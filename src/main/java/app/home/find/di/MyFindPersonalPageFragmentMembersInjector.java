/*
 * Gives MyFindPersonalPageFragment its helper field, filled with a DynamicBeanGreenDao taken from
 * the stored provider.
 */
package app.home.find.di;

import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;

import app.di.dao.DynamicBeanGreenDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MyFindPersonalPageFragmentMembersInjector implements MembersInjector<MyFindPersonalPageFragment> {
  private final Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  public MyFindPersonalPageFragmentMembersInjector(Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider) {
    this.dynamicBeanGreenDaoProvider = mDynamicBeanGreenDaoProvider;
  }

  @Override
  public void injectMembers(MyFindPersonalPageFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The field is named helper but receives the DynamicBeanGreenDao. Each injection calls get()
    // again, so sharing depends on the provider.
    instance.helper = dynamicBeanGreenDaoProvider.get();
  }

  /**
   * Static path for the same field. Unlike injectMembers it has no null check, so a null fragment
   * throws a NullPointerException with no message.
   */
  public static void injectDynamicBeanGreenDao(MyFindPersonalPageFragment instance,
      Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider) {
    instance.helper = mDynamicBeanGreenDaoProvider.get();
  }

  public static MembersInjector<MyFindPersonalPageFragment> create(
      Provider<DynamicBeanGreenDao> mDynamicBeanGreenDaoProvider) {
    return new MyFindPersonalPageFragmentMembersInjector(mDynamicBeanGreenDaoProvider);
  }
}
