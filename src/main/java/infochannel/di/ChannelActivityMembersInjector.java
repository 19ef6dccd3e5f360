/*
 * Fills the presenter of a ChannelActivity during injection by handing its InfoChannelPresenter
 * provider to the shared BaseActivity injection helper; the component's inject(ChannelActivity)
 * reaches this class.
 */
package infochannel.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.infochannel.ChannelActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChannelActivityMembersInjector implements MembersInjector<ChannelActivity> {
    private final Provider<InfoChannelPresenter> presenterProvider;

    public ChannelActivityMembersInjector(Provider<InfoChannelPresenter> mPresenterProvider) {
        presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChannelActivity> create(
            Provider<InfoChannelPresenter> mPresenterProvider) {
        return new ChannelActivityMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChannelActivity instance) {
        // A null activity fails here with a NullPointerException carrying this message, before the
        // provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
