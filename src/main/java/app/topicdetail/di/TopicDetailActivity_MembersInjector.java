/*
 * Puts a TopicDetailActivity's presenter in place by passing the activity and the held presenter
 * provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package app.topicdetail.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.detail.topic.TopicDetailActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
    private final Provider<TopicDetailPresenter> presenterProvider;

    public TopicDetailActivity_MembersInjector(Provider<TopicDetailPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TopicDetailActivity> create(Provider<TopicDetailPresenter> mPresenterProvider) {
        return new TopicDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TopicDetailActivity instance) {
        // A null activity fails here with NullPointerException before the provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
