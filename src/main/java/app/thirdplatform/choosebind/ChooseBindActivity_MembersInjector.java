/*
 * Sets the presenter on a ChooseBindActivity by handing the presenter provider to the shared
 * base-activity injector. The create method and the constructor only store that provider, and
 * injectMembers does the work.
 */
package app.thirdplatform.choosebind;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.third_platform.choose_bind.ChooseBindActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChooseBindActivity_MembersInjector implements MembersInjector<ChooseBindActivity> {
    private final Provider<ChooseBindPresenter> presenterProvider;

    public ChooseBindActivity_MembersInjector(Provider<ChooseBindPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChooseBindActivity> create(Provider<ChooseBindPresenter> mPresenterProvider) {
        return new ChooseBindActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChooseBindActivity instance) {
        // A null activity fails here with a NullPointerException before the provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Passes the provider itself rather than a presenter; the base injector decides when get()
        // is called.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }

}
