/*
 * Puts the presenter into a HeadPortraitViewActivity. The presenter provider it holds goes to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package portrait.view.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HeadPortraitViewActivity_MembersInjector
        implements MembersInjector<HeadPortraitViewActivity> {
    /**
     * In this graph this is the DoubleCheck-wrapped provider, so every activity injected by one
     * component shares one presenter.
     */
    private final Provider<HeadPortraitViewPresenter> mPresenterProvider;

    public HeadPortraitViewActivity_MembersInjector(
            Provider<HeadPortraitViewPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HeadPortraitViewActivity> create(
            Provider<HeadPortraitViewPresenter> mPresenterProvider) {
        return new HeadPortraitViewActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HeadPortraitViewActivity instance) {
        // A null activity fails here with NullPointerException before the provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The provider itself is passed, not an instance, so the base injector decides when get()
        // is called.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
