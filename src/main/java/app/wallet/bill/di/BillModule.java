/*
 * Dagger module that keeps the bill screen's view given at construction and returns that same
 * instance for BillContract.View.
 */
package app.wallet.bill.di;

import com.evratix.thinksnsplus.modules.wallet.bill.BillContract;

import dagger.Provides;

import dagger.Module;

@Module
public class BillModule {
    public BillContract.View view;

    public BillModule(BillContract.View view) {
        this.view = view;
    }

    @Provides
    public BillContract.View provideView() {
        return this.view;
    }
}
