/*
 * Binds PersonalPhotoContract.View to the view given at construction, which is how the presenter
 * receives the fragment.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalPhotoModule {
    private final PersonalPhotoContract.View view;

    public  PersonalPhotoModule(PersonalPhotoContract.View view) {this.view = view;}

    @Provides
    PersonalPhotoContract.View provideView() {
        return view;
    }
}
