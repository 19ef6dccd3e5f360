/*
 * Provider that makes a new PersonalCenterPresenter on every get: it fetches the view, passes it
 * to the constructor, then runs the stored members injector on the new object and returns it.
 * Caching is left to the caller; the component wraps it in DoubleCheck.
 */
package app.personalcenter.di;

import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalCenterPresenterFactory implements Factory<PersonalCenterPresenter> {
    private final MembersInjector<PersonalCenterPresenter> membersInjector;
    private final Provider<PersonalCenterContract.View> rootViewProvider;

    public PersonalCenterPresenterFactory(MembersInjector<PersonalCenterPresenter> personalCenterPresenterMembersInjector, Provider<PersonalCenterContract.View> rootViewProvider) {
        this.membersInjector = personalCenterPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override // javax.inject.Provider
    public PersonalCenterPresenter get() {
        // The view is fetched before construction, and field injection runs only after the
        // constructor returns.
        return MembersInjectors.injectMembers(this.membersInjector, new PersonalCenterPresenter(this.rootViewProvider.get()));
    }

    public static Factory<PersonalCenterPresenter> create(MembersInjector<PersonalCenterPresenter> personalCenterPresenterMembersInjector, Provider<PersonalCenterContract.View> rootViewProvider) {
        return new PersonalCenterPresenterFactory(personalCenterPresenterMembersInjector, rootViewProvider);
    }
}
