/*
 * Injects a PersonalCenterActivity's members: it rejects a null activity, then passes the stored
 * presenter provider to BaseActivity_MembersInjector.injectMPresenter, so presenter wiring goes
 * through the base-activity injection step. The create method matches the constructor, and
 * PersonalCenterComponentImpl builds one from its once-per-component presenter provider.
 */
package app.personalcenter.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PersonalCenterActivityMembersInjector implements MembersInjector<PersonalCenterActivity> {
    private final Provider<PersonalCenterPresenter> presenterProvider;

    public PersonalCenterActivityMembersInjector(Provider<PersonalCenterPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PersonalCenterActivity instance) {
        // This check runs first, so a null activity fails with this message before the provider is
        // touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }

    public static MembersInjector<PersonalCenterActivity> create(Provider<PersonalCenterPresenter> mPresenterProvider) {
        return new PersonalCenterActivityMembersInjector(mPresenterProvider);
    }
}
