/*
 * Adapts TopicDetailPresenterModule.provideView() into a Factory and asks the module again on
 * every get().
 */
package app.topicdetail.di;

import com.evratix.thinksnsplus.modules.q_a.detail.topic.TopicDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailPresenterModule_ProvideRootViewFactory implements Factory<TopicDetailContract.View> {
    private final TopicDetailPresenterModule module;

    public TopicDetailPresenterModule_ProvideRootViewFactory(TopicDetailPresenterModule module) {
        this.module = module;
    }

    public static Factory<TopicDetailContract.View> create(TopicDetailPresenterModule module) {
        return new TopicDetailPresenterModule_ProvideRootViewFactory(module);
    }

    @Override
    public TopicDetailContract.View get() {
        // A null view from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
