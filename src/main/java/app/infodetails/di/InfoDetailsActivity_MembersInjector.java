/*
 * Injects an InfoDetailsActivity. The component builds this with the memoized presenter provider,
 * and injectMembers passes that provider to BaseActivity_MembersInjector.injectMPresenter for the
 * activity instance.
 */
package app.infodetails.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InfoDetailsActivity_MembersInjector implements MembersInjector<InfoDetailsActivity> {
    private final Provider<InfoDetailsPresenter> presenterProvider;

    public InfoDetailsActivity_MembersInjector(
            Provider<InfoDetailsPresenter> mPresenterProvider) {
        // Stores the provider without calling it. The presenter is requested only when
        // injectMembers runs.
        presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<InfoDetailsActivity> create(
            Provider<InfoDetailsPresenter> mPresenterProvider) {
        return new InfoDetailsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(InfoDetailsActivity instance) {
        // A null activity fails fast with NullPointerException before the provider is touched, so
        // no presenter is built for it.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
        }
    }
}
