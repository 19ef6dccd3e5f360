/*
 * Supplies the view by asking the module on every get. If the module returns null, get throws a
 * NullPointerException with a message.
 */
package app.userinfo.edit.di;

import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoViewFactory implements Factory<UserInfoContract.View> {
    private final UserInfoPresenterModule module;

    public UserInfoViewFactory(UserInfoPresenterModule module) {
        this.module = module;
    }

    public static Factory<UserInfoContract.View> create(UserInfoPresenterModule module) {
        return new UserInfoViewFactory(module);
    }

    /**
     * Unlike get, this static route returns the module's view directly with no null check.
     */
    public static UserInfoContract.View proxyProvideView(UserInfoPresenterModule instance) {
        return instance.provideView();
    }

    @Override
    public UserInfoContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
