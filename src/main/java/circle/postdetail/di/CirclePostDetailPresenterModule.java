/*
 * Dagger module that holds the view given to its constructor and returns the current value of that
 * public field from provideView.
 */
package circle.postdetail.di;

import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailContract;

import dagger.Module;
import dagger.Provides;

@Module()
public class CirclePostDetailPresenterModule {

    public CirclePostDetailContract.View view;

    public CirclePostDetailPresenterModule(CirclePostDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public CirclePostDetailContract.View provideView() {
        return view;
    }
}
