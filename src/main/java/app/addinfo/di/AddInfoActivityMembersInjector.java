/*
 * Supplies an AddInfoActivity with its presenter: injectMembers rejects a null target, then hands
 * the stored presenter provider to BaseActivity_MembersInjector.injectMPresenter. Nothing else on
 * the activity is set here.
 */
package app.addinfo.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddInfoActivityMembersInjector implements MembersInjector<AddInfoActivity> {
  /**
   * In DaggerAddInfoComponent this is addInfoPresenterProvider, which builds a new
   * AddInfoPresenter on each get.
   */
  private final Provider<AddInfoPresenter> presenterProvider;

  public AddInfoActivityMembersInjector(Provider<AddInfoPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddInfoActivity> create(Provider<AddInfoPresenter> mPresenterProvider) {
    return new AddInfoActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
  }

}
