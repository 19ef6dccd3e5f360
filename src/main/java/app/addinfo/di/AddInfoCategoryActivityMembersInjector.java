/*
 * Supplies an AddInfoCategoryActivity with its presenter: after rejecting a null target, it passes
 * the stored presenter provider to BaseActivity_MembersInjector.injectMPresenter, exactly as the
 * AddInfoActivity injector does.
 */
package app.addinfo.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoCategoryActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddInfoCategoryActivityMembersInjector implements MembersInjector<AddInfoCategoryActivity> {
  /**
   * DaggerAddInfoComponent passes the same provider object it gives the AddInfoActivity injector,
   * but that provider creates a fresh presenter per get.
   */
  private final Provider<AddInfoPresenter> presenterProvider;

  public AddInfoCategoryActivityMembersInjector(Provider<AddInfoPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddInfoCategoryActivity> create(Provider<AddInfoPresenter> mPresenterProvider) {
    return new AddInfoCategoryActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddInfoCategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
  }

}
