/*
 * Supplies the DynamicDetailContract.View given at construction to the component graph.
 */
package app.dynamic.detail;

import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailContract;

import dagger.Provides;

import dagger.Module;

@Module
public class DynamicDetailPresenterModule {

    private DynamicDetailContract.View view;

    public DynamicDetailPresenterModule(DynamicDetailContract.View view){
        this.view = view;
    }

    /**
     * Returns the stored view as is; a null view is rejected later by the factory's checkNotNull.
     */
    @Provides
    public DynamicDetailContract.View provideView(){
        return view;
    }
}
