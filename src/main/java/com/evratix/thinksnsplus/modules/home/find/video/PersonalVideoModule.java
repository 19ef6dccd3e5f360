/*
 * Supplies the view to the presenter: the fragment passes itself in, and provideView hands it
 * back.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalVideoModule {
    private final PersonalVideoContract.View view;

    public PersonalVideoModule(PersonalVideoContract.View view) {
        this.view = view;
    }
    @Provides
    PersonalVideoContract.View provideView() {
        return view;
    }
}
