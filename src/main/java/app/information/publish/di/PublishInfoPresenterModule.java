/*
 * Supplies the PublishInfoContract.View given at construction. Because view is a public field,
 * reassigning it changes what later provider calls return.
 */
package app.information.publish.di;

import com.evratix.thinksnsplus.modules.information.publish.PublishInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishInfoPresenterModule {

    public PublishInfoContract.View view;

    public PublishInfoPresenterModule(PublishInfoContract.View view) {
        this.view = view;
    }

    @Provides
    public PublishInfoContract.View providePublishInfoView(){
        return view;
    }
}
