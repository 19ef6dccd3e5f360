/*
 * Gives a SearchActivity its InfoSearchPresenter provider through BaseActivity_MembersInjector.
 */
package app.information.search.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.infosearch.SearchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<InfoSearchPresenter> presenterProvider;

  public SearchActivityMembersInjector(Provider<InfoSearchPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Throws before touching the activity when it is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider, not a presenter; this class never calls get() itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  public static MembersInjector<SearchActivity> create(
      Provider<InfoSearchPresenter> mPresenterProvider) {
    return new SearchActivityMembersInjector(mPresenterProvider);
  }
}
