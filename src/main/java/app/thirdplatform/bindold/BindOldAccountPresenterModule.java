/*
 * A Dagger module that stores the view passed to its constructor and returns that same reference
 * from provideView(). A null view is accepted here but rejected later by the view factory.
 */
package app.thirdplatform.bindold;

import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BindOldAccountPresenterModule {
    private BindOldAccountContract.View view;

    public BindOldAccountPresenterModule(BindOldAccountContract.View view) {
        this.view = view;
    }

    @Provides
    public BindOldAccountContract.View provideView() {
        return view;
    }
}
