/*
 * Injects a RankTypeListActivity by passing its presenter provider to the base activity helper,
 * which sets the activity's presenter. A null activity is rejected with a NullPointerException
 * before anything is set.
 */
package app.rank.typelist;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.rank.type_list.RankTypeListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankTypeListActivityMembersInjector implements MembersInjector<RankTypeListActivity> {
  private final Provider<RankTypeListPresenter> presenterProvider;

  public RankTypeListActivityMembersInjector(
      Provider<RankTypeListPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(final RankTypeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Which presenter instance arrives depends on the provider passed in;
    // RankTypeListComponentImpl passes one wrapped in DoubleCheck.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  public static MembersInjector<RankTypeListActivity> create(
      Provider<RankTypeListPresenter> mPresenterProvider) {
    return new RankTypeListActivityMembersInjector(mPresenterProvider);
  }
}
