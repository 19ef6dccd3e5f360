package com.evratix.thinksnsplus.modules.chat.edit.name;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view the presenter is built around. The view passed to the constructor is returned
 * as is.
 */
@Module
public class EditGroupNameModule {
    private EditGroupNameContract.View view;

    public EditGroupNameModule(EditGroupNameContract.View view) {
        this.view = view;
    }

    @Provides
    EditGroupNameContract.View provideEditGroupNameView() {
        return view;
    }
}
