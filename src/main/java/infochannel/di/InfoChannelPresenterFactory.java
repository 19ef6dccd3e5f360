/*
 * Creates InfoChannelPresenter instances: each get() builds a new presenter from the current view,
 * then runs the members injector over it to set its remaining fields.
 * ChannelActivityMembersInjector receives this factory from the component.
 */
package infochannel.di;

import com.evratix.thinksnsplus.modules.information.infochannel.InfoChannelConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoChannelPresenterFactory implements Factory<InfoChannelPresenter> {
    private final MembersInjector<InfoChannelPresenter> presenterMembersInjector;
    private final Provider<InfoChannelConstract.View> rootViewProvider;

    public InfoChannelPresenterFactory(
            MembersInjector<InfoChannelPresenter> infoChannelPresenterMembersInjector,
            Provider<InfoChannelConstract.View> rootViewProvider) {
        this.presenterMembersInjector = infoChannelPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<InfoChannelPresenter> create(
            MembersInjector<InfoChannelPresenter> infoChannelPresenterMembersInjector,
            Provider<InfoChannelConstract.View> rootViewProvider) {
        return new InfoChannelPresenterFactory(infoChannelPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public InfoChannelPresenter get() {
        // Construction comes first and injection second, so the injected fields are still unset
        // while the constructor runs; MembersInjectors.injectMembers returns the same presenter it
        // was given. There is no caching, so two get() calls give two presenters.
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new InfoChannelPresenter(rootViewProvider.get()));
    }
}
