package com.evratix.thinksnsplus.modules.chat.edit.owner;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view the presenter is built around. The view passed to the constructor is returned
 * as is.
 */
@Module
public class EditGroupOwnerModule {
    private EditGroupOwnerContract.View view;

    public EditGroupOwnerModule(EditGroupOwnerContract.View view) {
        this.view = view;
    }

    @Provides
    EditGroupOwnerContract.View provideView() {
        return view;
    }
}
