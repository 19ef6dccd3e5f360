package app.mine.di;

import com.evratix.thinksnsplus.modules.home.mine.MineContract;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Mine tab's view for its presenter.
 */
@Module
public class MineModule {
    private final MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @Provides
    MineContract.View provideView() {
        return view;
    }
}
