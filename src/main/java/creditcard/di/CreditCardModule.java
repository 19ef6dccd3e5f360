/*
 * Holds the fragment's view from construction and hands back that same object as the
 * CreditCardContract.View binding.
 */
package creditcard.di;

import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CreditCardModule {
    private final CreditCardContract.View view;

    public CreditCardModule(CreditCardContract.View view) {
        this.view = view;
    }

    @Provides
    public CreditCardContract.View provideView() {
        return view;
    }
}
