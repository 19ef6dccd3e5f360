/*
 * Carries a view supplied by the caller and offers it to Dagger through provideView; the view is
 * stored exactly as given, null included.
 */
package app.circle.members;

import com.evratix.thinksnsplus.modules.circle.manager.members.MembersContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MembersPresenterModule {
    /**
     * Public and non-final, so provideView returns whatever this holds at call time.
     */
    public MembersContract.View view;

    public MembersPresenterModule(MembersContract.View view) {
        this.view = view;
    }

    @Provides
    public MembersContract.View provideView() {
        return this.view;
    }
}
