/*
 * Creates DynamicCommentTollPresenter instances for the component's presenterProvider. Each get()
 * takes a view from the view provider, passes it to the presenter's constructor, then runs the
 * members injector on the new object and returns it. The constructor therefore runs before any
 * injected field is set, and every call yields a separate presenter.
 */
package app.inject.tollComment;

import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicCommentTollPresenter_Factory implements Factory<DynamicCommentTollPresenter> {
    private final MembersInjector<DynamicCommentTollPresenter> presenterInjector;

    private final Provider<DynamicCommentTollContract.View> viewProvider;

    public DynamicCommentTollPresenter_Factory(
            MembersInjector<DynamicCommentTollPresenter> dynamicCommentTollPresenterMembersInjector, Provider<DynamicCommentTollContract.View> rootViewProvider) {
        this.presenterInjector = dynamicCommentTollPresenterMembersInjector;
        this.viewProvider = rootViewProvider;
    }

    public static Factory<DynamicCommentTollPresenter> create(
            MembersInjector<DynamicCommentTollPresenter> dynamicCommentTollPresenterMembersInjector, Provider<DynamicCommentTollContract.View> rootViewProvider) {
        return new DynamicCommentTollPresenter_Factory(dynamicCommentTollPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public DynamicCommentTollPresenter get() {
        // Dagger's MembersInjectors.injectMembers runs the injector on the instance and returns
        // that same instance, which lets construction and injection fit in one expression.
        return MembersInjectors.injectMembers(
                presenterInjector, new DynamicCommentTollPresenter(viewProvider.get()));
    }
}
