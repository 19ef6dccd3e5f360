/*
 * Feeds the TopicDetailContract.View given to its constructor into the graph as the presenter's
 * view.
 */
package app.topicdetail.di;

import com.evratix.thinksnsplus.modules.q_a.detail.topic.TopicDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicDetailPresenterModule {
    private TopicDetailContract.View view;

    public TopicDetailPresenterModule(TopicDetailContract.View mView) {
        this.view = mView;
    }

    @Provides
    public TopicDetailContract.View provideView() {
        return view;
    }
}
