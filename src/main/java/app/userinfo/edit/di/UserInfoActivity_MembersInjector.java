/*
 * Puts the presenter into a UserInfoActivity. injectMembers rejects a null activity with a
 * NullPointerException. It then hands BaseActivity_MembersInjector.injectMPresenter the activity
 * and the presenter provider itself, not a presenter.
 */
package app.userinfo.edit.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
    /**
     * The component supplies this as the DoubleCheck-wrapped provider, so repeated injections
     * share one presenter.
     */
    private final Provider<UserInfoPresenter> presenterProvider;

    public UserInfoActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {

        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserInfoActivity> create(Provider<UserInfoPresenter> mPresenterProvider) {
        return new UserInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserInfoActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
