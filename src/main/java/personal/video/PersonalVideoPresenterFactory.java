/*
 * A Dagger factory that builds a new presenter on each get call. The constructor takes the view
 * from rootViewProvider, and the members injector then fills the injected fields, including
 * dynamicRepository. Because of this order, the fields are unset while the constructor runs and
 * are only filled afterwards.
 */
package personal.video;

import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalVideoPresenterFactory implements Factory<PersonalVideoPresenter> {
  private final MembersInjector<PersonalVideoPresenter>
      personalVideoPresenterMembersInjector;

  private final Provider<PersonalVideoContract.View> rootViewProvider;

  public PersonalVideoPresenterFactory(
      MembersInjector<PersonalVideoPresenter> personalVideoPresenterMembersInjector,
      Provider<PersonalVideoContract.View> rootViewProvider) {

    this.personalVideoPresenterMembersInjector = personalVideoPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PersonalVideoPresenter get() {

    // MembersInjectors.injectMembers injects the new instance and returns it.
    return MembersInjectors.injectMembers(personalVideoPresenterMembersInjector, new PersonalVideoPresenter(rootViewProvider.get()));
  }

  public static Factory<PersonalVideoPresenter> create(
      MembersInjector<PersonalVideoPresenter> personalVideoPresenterMembersInjector,
      Provider<PersonalVideoContract.View> rootViewProvider) {

    return new PersonalVideoPresenterFactory(personalVideoPresenterMembersInjector, rootViewProvider);
  }
}
