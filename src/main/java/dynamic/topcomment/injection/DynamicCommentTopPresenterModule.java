/*
 * Holds the view for the top-comment presenter. provideView returns the constructor argument
 * unchanged, null included, and the generated factory rejects null when get() is called.
 */
package dynamic.topcomment.injection;

import com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment.DynamicCommentTopContract;

import dagger.Provides;

import dagger.Module;

@Module
public class DynamicCommentTopPresenterModule{


    public DynamicCommentTopContract.View view;

    public DynamicCommentTopPresenterModule(DynamicCommentTopContract.View view) {
        this.view = view;
    }

    @Provides
    public DynamicCommentTopContract.View provideView(){
        return view;
    }
}
