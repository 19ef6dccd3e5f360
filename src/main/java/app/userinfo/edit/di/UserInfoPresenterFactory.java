/*
 * Produces a UserInfoPresenter in three steps: it reads the view from its provider, passes it to
 * the constructor, and then runs the member injector over the new object before returning it.
 */
package app.userinfo.edit.di;

import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> membersInjector;
    private final Provider<UserInfoContract.View> viewProvider;

    public UserInfoPresenterFactory(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<UserInfoContract.View> rootViewProvider) {

        this.membersInjector = userInfoPresenterMembersInjector;

        this.viewProvider = rootViewProvider;
    }

    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
                                                    Provider<UserInfoContract.View> rootViewProvider) {
        return new UserInfoPresenterFactory(userInfoPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public UserInfoPresenter get() {
        // Each call builds a new presenter. Field injection happens after the constructor returns,
        // so the constructor sees only the view and none of the injected repositories or DAOs.
        return MembersInjectors.injectMembers(membersInjector, new UserInfoPresenter(viewProvider.get()));
    }
}
