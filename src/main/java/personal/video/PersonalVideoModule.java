/*
 * Passes the view given at construction to Dagger as PersonalVideoContract.View; the fragment
 * passes itself.
 */
package personal.video;

import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalVideoModule {

    private final PersonalVideoContract.View view;

    public PersonalVideoModule(PersonalVideoContract.View mView) {
        this.view = mView;
    }

    @Provides
    public PersonalVideoContract.View provideView() {
        return view;
    }

}
