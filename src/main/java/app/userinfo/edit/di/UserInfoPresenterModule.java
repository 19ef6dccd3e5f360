/*
 * Holds the view given at construction and returns it from provideView. A null view is stored here
 * and is rejected only when UserInfoViewFactory.get reads it.
 */
package app.userinfo.edit.di;

import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoPresenterModule {
    private UserInfoContract.View view;

    public UserInfoPresenterModule(UserInfoContract.View view) {
        this.view = view;
    }

    @Provides
    public UserInfoContract.View provideView() {
        return view;
    }
}
