/*
 * Creates a TopicDetailPresenter by constructing it with the view from rootViewProvider and then
 * running the presenter's members injector on it.
 */
package app.topicdetail.di;

import com.evratix.thinksnsplus.modules.q_a.detail.topic.TopicDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicDetailPresenter_Factory implements Factory<TopicDetailPresenter> {
    private final MembersInjector<TopicDetailPresenter> membersInjector;
    private final Provider<TopicDetailContract.View> rootViewProvider;

    public TopicDetailPresenter_Factory(MembersInjector<TopicDetailPresenter> topicDetailPresenterMembersInjector,
                                        Provider<TopicDetailContract.View> rootViewProvider) {

        this.membersInjector = topicDetailPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<TopicDetailPresenter> create(MembersInjector<TopicDetailPresenter> topicDetailPresenterMembersInjector,
                                                         Provider<TopicDetailContract.View> rootViewProvider) {

        return new TopicDetailPresenter_Factory(topicDetailPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public TopicDetailPresenter get() {
        // Each call builds a new presenter. The constructor runs before any field injection, so
        // injected fields are still unset inside it. The component wraps this factory in
        // DoubleCheck to keep it to a single instance.
        return MembersInjectors.injectMembers(
                membersInjector, new TopicDetailPresenter(rootViewProvider.get()));
    }
}
