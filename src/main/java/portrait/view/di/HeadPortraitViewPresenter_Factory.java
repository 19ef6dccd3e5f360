/*
 * Builds HeadPortraitViewPresenter instances in two steps: construct with the view from
 * rootViewProvider, then run the members injector over the new object and return it. It keeps no
 * instance itself; caching comes from the DoubleCheck wrapper the component puts around it.
 */
package portrait.view.di;

import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeadPortraitViewPresenter_Factory implements Factory<HeadPortraitViewPresenter> {
    private final MembersInjector<HeadPortraitViewPresenter> headPortraitViewPresenterMembersInjector;

    /**
     * Reads the module's view on each get(); a null view fails inside that provider before the
     * constructor runs.
     */
    private final Provider<HeadPortraitViewContract.View> rootViewProvider;

    public HeadPortraitViewPresenter_Factory(
            MembersInjector<HeadPortraitViewPresenter> headPortraitViewPresenterMembersInjector,
            Provider<HeadPortraitViewContract.View> rootViewProvider) {
        this.headPortraitViewPresenterMembersInjector = headPortraitViewPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public HeadPortraitViewPresenter get() {
        // The constructor runs first and field injection second, so fields such as
        // mUserInfoRepository are unset during the constructor. MembersInjectors.injectMembers
        // returns the same object it injected.
        return MembersInjectors.injectMembers(
                headPortraitViewPresenterMembersInjector,
                new HeadPortraitViewPresenter(rootViewProvider.get()));
    }

    /**
     * The component's only way to build this factory. The view provider comes from
     * HeadPortraitViewProvideViewFactory and the injector from
     * HeadPortraitViewPresenter_MembersInjector.create.
     */
    public static Factory<HeadPortraitViewPresenter> create(
            MembersInjector<HeadPortraitViewPresenter> headPortraitViewPresenterMembersInjector,
            Provider<HeadPortraitViewContract.View> rootViewProvider) {
        return new HeadPortraitViewPresenter_Factory(
                headPortraitViewPresenterMembersInjector, rootViewProvider);
    }
}
