/*
 * Holds the gallery view passed in by its creator and hands it to the graph as
 * GalleryConstract.View.
 */
package com.evratix.thinksnsplus.modules.gallery;

import dagger.Module;
import dagger.Provides;

@Module
public class GalleryModule {

    private GalleryConstract.View view;

    public GalleryModule(GalleryConstract.View view) {
        this.view = view;
    }

    /**
     * Returns the same stored instance on every call; a null view passes here and is rejected
     * later by the provider factory.
     */
    @Provides
    GalleryConstract.View provideView(){
        return view;
    }

}
