/*
 * Dagger members injector for the circle post detail activity. It keeps the presenter provider
 * passed to create or the constructor, and injectMembers rejects a null activity before handing
 * that provider to the base activity's presenter injection.
 */
package circle.postdetail.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CirclePostDetailActivity_MembersInjector implements MembersInjector<CirclePostDetailActivity> {
  private final Provider<CirclePostDetailPresenter> presenterProvider;

  public CirclePostDetailActivity_MembersInjector(
      Provider<CirclePostDetailPresenter> mPresenterProvider) {
    presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CirclePostDetailActivity> create(
      Provider<CirclePostDetailPresenter> mPresenterProvider) {
    return new CirclePostDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CirclePostDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so building the presenter happens inside the
    // base injector's call.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
