/*
 * Holds the fragment's ManuscriptListContract.View and offers it to Dagger as that type's binding.
 */
package com.evratix.thinksnsplus.modules.information.my_info;

import dagger.Module;
import dagger.Provides;

@Module
public class ManuscriptListModule {
    ManuscriptListContract.View view;

    public ManuscriptListModule(ManuscriptListContract.View view) {
        this.view = view;
    }

    @Provides
    ManuscriptListContract.View provideView(){
        // Returns the view given to the constructor, which may be null.
        return view;
    }
}
