/*
 * Carries the screen's view into the graph. The caller builds the module with the view, and
 * provideView returns that same reference for the presenter constructor.
 */
package portrait.view.di;

import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HeadPortraitViewPresenterModule {

    private HeadPortraitViewContract.View view;

    public HeadPortraitViewPresenterModule(HeadPortraitViewContract.View mView) {
        this.view = mView;
    }

    @Provides
    public HeadPortraitViewContract.View provideView() {
        return view;
    }


}
