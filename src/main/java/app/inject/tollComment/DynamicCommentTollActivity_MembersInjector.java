/*
 * Puts a presenter into a DynamicCommentTollActivity. DaggerDynamicCommentTollComponent builds
 * this injector with the presenter provider and calls injectMembers from inject. The write itself
 * goes through BaseActivity_MembersInjector.injectMPresenter, which receives the provider rather
 * than a presenter.
 */
package app.inject.tollComment;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DynamicCommentTollActivity_MembersInjector implements MembersInjector<DynamicCommentTollActivity> {
    private final Provider<DynamicCommentTollPresenter> presenterProvider;

    public DynamicCommentTollActivity_MembersInjector(
            Provider<DynamicCommentTollPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DynamicCommentTollActivity> create(
            Provider<DynamicCommentTollPresenter> mPresenterProvider) {
        return new DynamicCommentTollActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DynamicCommentTollActivity instance) {
        // A null activity fails here with this message, before the presenter provider is used.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
