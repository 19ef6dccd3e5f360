/*
 * Hands the view given to the constructor to the injection graph. provideView returns it as is,
 * including null, which RankTypeListViewFactory then rejects.
 */
package app.rank.typelist;

import com.evratix.thinksnsplus.modules.rank.type_list.RankTypeListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RankTypeListPresenterModule {
    private RankTypeListContract.View view;

    public RankTypeListPresenterModule(RankTypeListContract.View view) {
        this.view = view;
    }

    @Provides
    public RankTypeListContract.View provideView() {
        return view;
    }
}
