/*
 * Builds EditeInfoDetailPresenter objects. Each get first obtains the view from the root view
 * provider and constructs the presenter with it. It then runs the members injector on the new
 * object and returns that same object.
 */
package app.editinfo.detail.di;

import com.evratix.thinksnsplus.modules.information.publish.detail.EditeInfoDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditeInfoDetailPresenterFactory implements Factory<EditeInfoDetailPresenter> {
  private final MembersInjector<EditeInfoDetailPresenter> membersInjector;

  private final Provider<EditeInfoDetailContract.View> rootViewProvider;

  public EditeInfoDetailPresenterFactory(
      MembersInjector<EditeInfoDetailPresenter> membersInjector,
      Provider<EditeInfoDetailContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EditeInfoDetailPresenter get() {
    // Nothing is cached, so every get produces a distinct presenter and performs a fresh view
    // lookup. Members injection happens after construction, so injected fields are still unset
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new EditeInfoDetailPresenter(rootViewProvider.get()));
  }

  public static Factory<EditeInfoDetailPresenter> create(
      MembersInjector<EditeInfoDetailPresenter> membersInjector,
      Provider<EditeInfoDetailContract.View> rootViewProvider) {
    return new EditeInfoDetailPresenterFactory(membersInjector, rootViewProvider);
  }
}
