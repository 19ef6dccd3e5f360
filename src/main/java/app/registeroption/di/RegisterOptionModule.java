/*
 * Holds the View given at construction and hands it to the object graph through provideView, which
 * binds the presenter to that one screen.
 */
package app.registeroption.di;

import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterOptionModule {

    private final RegisterOptionContract.View view;

    public RegisterOptionModule(RegisterOptionContract.View view) {
        this.view = view;
    }

    @Provides
    public RegisterOptionContract.View provideView() {
        return view;
    }
}
