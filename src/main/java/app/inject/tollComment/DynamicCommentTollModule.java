/*
 * Holds the view for the DynamicCommentToll component. provideView returns whatever the public
 * view field holds at the time of the call, which starts out as the constructor argument.
 */
package app.inject.tollComment;

import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicCommentTollModule {

    public DynamicCommentTollContract.View view;

    public DynamicCommentTollModule(DynamicCommentTollContract.View view) {

        this.view = view;
    }

    @Provides
    public DynamicCommentTollContract.View provideView() {
        return view;
    }
}
