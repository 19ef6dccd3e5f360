package app.circle.detail;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the fragment's presenter field from the provider. It must run before the fragment reads
 * that field.
 */
public final class BaseCircleDetailFragmentMembersInjector implements MembersInjector<BaseCircleDetailFragment> {

    private final Provider<CircleDetailPresenter> presenterProvider;

    public BaseCircleDetailFragmentMembersInjector(Provider<CircleDetailPresenter> mCircleDetailPresenterProvider) {
        this.presenterProvider = mCircleDetailPresenterProvider;
    }

    public static MembersInjector<BaseCircleDetailFragment> create(Provider<CircleDetailPresenter> mCircleDetailPresenterProvider) {
        return new BaseCircleDetailFragmentMembersInjector(mCircleDetailPresenterProvider);
    }

    /**
     * Static form of the same injection. Unlike injectMembers, it does no null check on the
     * instance.
     */
    public static void injectPresenter(BaseCircleDetailFragment instance, Provider<CircleDetailPresenter> mCircleDetailPresenterProvider) {
        instance.presenter = mCircleDetailPresenterProvider.get();
    }

    @Override
    public void injectMembers(BaseCircleDetailFragment instance) {
        // A null fragment fails with this message before the provider is asked for a presenter.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }
}
