/*
 * Dagger module that keeps the view passed to its constructor and supplies that same instance
 * whenever the graph asks for the view.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class EditeQuestionDetailModule {
    private final EditeQuestionDetailContract.View view;

    public EditeQuestionDetailModule(EditeQuestionDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public EditeQuestionDetailContract.View provideView() {
        return view;
    }
}
