/*
 * Dagger factory for the post detail presenter. Each get() builds a new presenter from the view
 * provider's current value, then runs the members injector on it and returns the injected
 * instance.
 */
package circle.postdetail.di;

import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CirclePostDetailPresenter_Factory implements Factory<CirclePostDetailPresenter> {
  private final MembersInjector<CirclePostDetailPresenter> membersInjector;

  private final Provider<CirclePostDetailContract.View> viewProvider;

  public CirclePostDetailPresenter_Factory(
      MembersInjector<CirclePostDetailPresenter> circlePostDetailPresenterMembersInjector,
      Provider<CirclePostDetailContract.View> rootViewProvider) {
    membersInjector = circlePostDetailPresenterMembersInjector;
    viewProvider = rootViewProvider;
  }

  @Override
  public CirclePostDetailPresenter get() {
    // The constructor runs before member injection, so the presenter's injected fields are still
    // unset while its constructor runs. Code there must rely only on the view argument.
    return MembersInjectors.injectMembers(
        membersInjector, new CirclePostDetailPresenter(viewProvider.get()));
  }

  public static Factory<CirclePostDetailPresenter> create(
      MembersInjector<CirclePostDetailPresenter> circlePostDetailPresenterMembersInjector,
      Provider<CirclePostDetailContract.View> rootViewProvider) {
    return new CirclePostDetailPresenter_Factory(
        circlePostDetailPresenterMembersInjector, rootViewProvider);
  }

}
