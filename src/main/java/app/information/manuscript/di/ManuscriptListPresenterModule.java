/*
 * Dagger module that stores the manuscript list view passed to its constructor and hands it out
 * through provideView().
 */
package app.information.manuscript.di;

import com.evratix.thinksnsplus.modules.information.my_info.ManuscriptListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ManuscriptListPresenterModule {

    public ManuscriptListContract.View view;

    public ManuscriptListPresenterModule(ManuscriptListContract.View view){
        this.view=view;
    }

    /**
     * Returns the field as is, even null; ManuscriptListViewFactory.get() does the null check.
     */
    @Provides
    public ManuscriptListContract.View provideView() {
        return view;
    }
}
