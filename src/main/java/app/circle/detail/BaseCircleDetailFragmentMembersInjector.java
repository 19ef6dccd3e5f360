/*
 * Dagger members injector that sets the presenter field of a CircleDetailBaseFragment from a
 * CircleDetailPresenter provider; DaggerCircleDetailComponent builds it through create() and calls
 * injectMembers from its inject method.
 */
package app.circle.detail;

import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailBaseFragment;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseCircleDetailFragmentMembersInjector implements MembersInjector<CircleDetailBaseFragment> {

    private final Provider<CircleDetailPresenter> presenterProvider;

    public BaseCircleDetailFragmentMembersInjector(Provider<CircleDetailPresenter> mCircleDetailPresenterProvider) {
        this.presenterProvider = mCircleDetailPresenterProvider;
    }

    public static MembersInjector<CircleDetailBaseFragment> create(Provider<CircleDetailPresenter> mCircleDetailPresenterProvider) {
        return new BaseCircleDetailFragmentMembersInjector(mCircleDetailPresenterProvider);
    }

    /**
     * Static variant uses the provider passed in, not the stored one, and does no null check on
     * the instance.
     */
    public static void injectPresenter(CircleDetailBaseFragment instance, Provider<CircleDetailPresenter> mCircleDetailPresenterProvider) {
        instance.presenter = mCircleDetailPresenterProvider.get();
    }

    @Override
    public void injectMembers(CircleDetailBaseFragment instance) {
        // A null fragment is rejected with NullPointerException before the field write.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }
}
