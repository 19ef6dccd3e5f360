/*
 * Supplies to Dagger, through provideView, the view passed to its constructor, and returns that
 * same object on every call.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import dagger.Module;
import dagger.Provides;

@Module
public class CreditCardModule {

    private final CreditCardContract.View view;


    public CreditCardModule(CreditCardContract.View view) {
        this.view = view;
    }

    @Provides
    CreditCardContract.View provideView(){
        return view;
    }
}
