/*
 * Holds the view passed at construction and hands it out as the MessageContract.View binding.
 */
package com.evratix.thinksnsplus.modules.home.message;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private final MessageContract.View view;

    public MessageModule(MessageContract.View view){
        this.view = view;
    }

    @Provides
    MessageContract.View provideView(){
        return view;
    }

}
