/*
 * Dagger module that supplies the view given to its constructor wherever SnListContract.View2 is
 * needed.
 */
package app.devicelist;

import dagger.Module;
import dagger.Provides;

@Module
public class SnListModule {
    private final SnListContract.View2 view;

    public SnListModule(SnListContract.View2 mView) {
        view = mView;
    }

    @Provides
    public SnListContract.View2 provideView() {
        return view;
    }
}
