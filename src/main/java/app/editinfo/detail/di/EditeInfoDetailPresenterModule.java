/*
 * Holds the view handed to its constructor and returns it from provideView, which is how the
 * component obtains the view.
 */
package app.editinfo.detail.di;

import com.evratix.thinksnsplus.modules.information.publish.detail.EditeInfoDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EditeInfoDetailPresenterModule {

    /**
     * The field is public and not final, so reassigning it changes what later provideView calls
     * return. A null here makes EditeInfoDetailViewFactory.get throw.
     */
    public EditeInfoDetailContract.View view;

    public EditeInfoDetailPresenterModule(EditeInfoDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public EditeInfoDetailContract.View provideView() {
        return view;
    }
}
