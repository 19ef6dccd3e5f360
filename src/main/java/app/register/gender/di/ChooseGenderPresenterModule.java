/*
 * Keeps the view passed in when the component is built and hands that same instance to the graph,
 * where the presenter's constructor receives it.
 */
package app.register.gender.di;

import com.evratix.thinksnsplus.modules.register.gender.ChooseGenderContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChooseGenderPresenterModule {
    private ChooseGenderContract.View view;
    public ChooseGenderPresenterModule(ChooseGenderContract.View view) {
        this.view = view;
    }

    @Provides
    public ChooseGenderContract.View provideView(){
        return view;
    }
}
