/*
 * Supplies the DigListContract.View passed to its constructor to Dagger, returning that same
 * instance on every request.
 */
package app.dynamic.digList.di;

import com.evratix.thinksnsplus.modules.dynamic.detail.dig_list.DigListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DigListModule {

    private DigListContract.View view;

    public DigListModule(DigListContract.View view) {
        this.view = view;
    }

    @Provides
    public DigListContract.View provideView() {
        return view;
    }
}
