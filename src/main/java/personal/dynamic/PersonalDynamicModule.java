/*
 * Holds the view passed to its constructor and returns it from provideView. The constructor
 * accepts null, but PersonalDynamicModule_ProvideViewFactory rejects a null result on get.
 */
package personal.dynamic;

import com.evratix.thinksnsplus.modules.home.find.prsonal.PersonalDynamicContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalDynamicModule {

    private PersonalDynamicContract.View provideView;


    public PersonalDynamicModule(PersonalDynamicContract.View provideView) {
        this.provideView = provideView;
    }

    @Provides
    public PersonalDynamicContract.View provideView() {
        return provideView;
    }

}
