package app.circle.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Puts the presenter into the activity through the shared base activity helper.
 */
public final class CircleDetailActivityMembersInjector implements MembersInjector<CircleDetailActivity> {
    private final Provider<CircleDetailPresenter> presenterProvider;

    public CircleDetailActivityMembersInjector(
            Provider<CircleDetailPresenter> mPresenterProvider) {
        presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CircleDetailActivity> create(
            Provider<CircleDetailPresenter> mPresenterProvider) {
        return new CircleDetailActivityMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CircleDetailActivity instance) {
        // A null activity fails immediately, before the presenter provider is touched, so no
        // presenter is built for it.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        } else {
            // The provider is passed rather than a presenter, so the helper decides when get() is
            // called and the presenter is created.
            BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
        }
    }
}
