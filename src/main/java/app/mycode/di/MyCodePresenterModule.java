/*
 * Holds the view passed at construction and returns it from provideView, which MyCodeViewFactory
 * calls for the component.
 */
package app.mycode.di;

import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyCodePresenterModule {

    private MyCodeContract.View mView;

    public MyCodePresenterModule(MyCodeContract.View view) {
        mView = view;
    }

    @Provides
    public MyCodeContract.View provideView() {
        return mView;
    }
}
