/*
 * Holds the view given at construction and supplies it whenever the graph asks for a
 * ChooseBindContract.View.
 */
package app.thirdplatform.choosebind;

import com.evratix.thinksnsplus.modules.third_platform.choose_bind.ChooseBindContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChooseBindModule {
    private ChooseBindContract.View view;

    public ChooseBindModule(ChooseBindContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same stored reference on every call. A null view is not rejected here;
     * ChooseBindViewFactory throws on it.
     */
    @Provides
    public ChooseBindContract.View provideView(){
        return this.view;
    }
}
