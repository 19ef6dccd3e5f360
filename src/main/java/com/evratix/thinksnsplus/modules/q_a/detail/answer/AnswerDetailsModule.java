/*
 * Hands the view given at construction to Dagger as the AnswerDetailsConstract.View binding.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import dagger.Module;
import dagger.Provides;

@Module
public class AnswerDetailsModule {
    private final AnswerDetailsConstract.View view;

    public AnswerDetailsModule(AnswerDetailsConstract.View view) {
        this.view = view;
    }

    @Provides
    public AnswerDetailsConstract.View provideView() {
        return view;
    }
}
