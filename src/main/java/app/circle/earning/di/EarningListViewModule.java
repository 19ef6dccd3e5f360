/*
 * Supplies the EarningListContract.View given to its constructor; provideView returns the public
 * field as it currently stands, null included.
 */
package app.circle.earning.di;

import com.evratix.thinksnsplus.modules.circle.manager.earning.record.EarningListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EarningListViewModule {

    public EarningListContract.View view;

    public EarningListViewModule(EarningListContract.View view) {
        this.view = view;
    }

    @Provides
    public EarningListContract.View provideView() {
        return this.view;
    }
}
