/*
 * Creates PublishInfoPresenter instances: get() builds a new presenter around the view from
 * rootViewProvider, then fills its fields with the stored members injector before returning it. No
 * instance is cached, so each get() yields a separate presenter.
 */
package app.information.publish.di;

import com.evratix.thinksnsplus.modules.information.publish.PublishInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishInfoPresenterFactory implements Factory<PublishInfoPresenter> {
    private final MembersInjector<PublishInfoPresenter> membersInjector;

    private final Provider<PublishInfoContract.View> rootViewProvider;

    public PublishInfoPresenterFactory(
            MembersInjector<PublishInfoPresenter> membersInjector,
            Provider<PublishInfoContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public PublishInfoPresenter get() {
        // The constructor argument comes first and field injection second, so the view is in place
        // before any injected field is set.
        return MembersInjectors.injectMembers(membersInjector, new PublishInfoPresenter(rootViewProvider.get()));
    }

    public static Factory<PublishInfoPresenter> create(
            MembersInjector<PublishInfoPresenter> membersInjector,
            Provider<PublishInfoContract.View> rootViewProvider) {
        return new PublishInfoPresenterFactory(membersInjector, rootViewProvider);
    }
}
