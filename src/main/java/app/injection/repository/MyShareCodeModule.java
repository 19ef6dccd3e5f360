/*
 * Supplies the view given to its constructor as the MyShareCodeContract.View binding, returning
 * that same object each time; a null view is only rejected later, by the factory's get().
 */
package app.injection.repository;

import com.evratix.thinksnsplus.modules.home.mine.sharecode.MyShareCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyShareCodeModule{

    private final MyShareCodeContract.View view;

    public MyShareCodeModule(MyShareCodeContract.View view) {
        this.view = view;
    }
    @Provides
    public MyShareCodeContract.View provideView() {
        return view;
    }

}
