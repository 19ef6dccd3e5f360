/*
 * Dagger module that keeps the view passed to its constructor and returns that same object
 * whenever the view is requested.
 */
package app.draftbox.di;

import com.evratix.thinksnsplus.modules.draftbox.DraftBoxContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DraftBoxModule {

    public DraftBoxContract.View view;

    public DraftBoxModule(DraftBoxContract.View view) {
        this.view = view;
    }

    @Provides
    public DraftBoxContract.View provideView() {
        return view;
    }
}
