/*
 * Module that keeps the topic-list view passed to its constructor and provides it back unchanged;
 * the field is public, so it can be replaced after construction.
 */
package app.qa.topiclist;

import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist.QATopicListConstact;

import dagger.Provides;

import dagger.Module;

@Module
public class QATopicListModule {
    public QATopicListConstact.View view;

    public QATopicListModule(QATopicListConstact.View view) {
        this.view = view;
    }

    @Provides
    public QATopicListConstact.View provideView() {
        return view;
    }
}
