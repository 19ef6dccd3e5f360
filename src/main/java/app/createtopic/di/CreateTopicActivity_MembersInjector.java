/*
 * Fills a CreateTopicActivity's injected members after construction: it keeps one provider of
 * CreateTopicPresenter and, on each injectMembers call, hands that provider to the base activity's
 * presenter-injection helper.
 */
package app.createtopic.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateTopicActivity_MembersInjector implements MembersInjector<CreateTopicActivity> {
    private final Provider<CreateTopicPresenter> mPresenterProvider;

    public CreateTopicActivity_MembersInjector(Provider<CreateTopicPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreateTopicActivity> create(Provider<CreateTopicPresenter> mPresenterProvider) {
        return new CreateTopicActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreateTopicActivity instance) {
        // A null activity fails here with a NullPointerException before the provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
