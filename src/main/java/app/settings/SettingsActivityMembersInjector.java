/*
 * Injects SettingsActivity's presenter by passing the stored SettingsPresenter provider to the
 * base activity's injector.
 */
package app.settings;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.settings.SettingsActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<SettingsPresenter> presenterProvider;

    public SettingsActivityMembersInjector(Provider<SettingsPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SettingsActivity> create(
            Provider<SettingsPresenter> mPresenterProvider) {
        return new SettingsActivityMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // A null activity is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field lives on the base activity type, so its injector performs the
        // assignment using this provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
