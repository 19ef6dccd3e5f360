/*
 * Dagger module that carries the screen's view, given by whoever builds the component, and
 * provides it to the presenter's constructor.
 */
package app.createtopic.di;

import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateTopicPresenterModule {

    public CreateTopicContract.View view;

    public CreateTopicPresenterModule(CreateTopicContract.View view) {
        this.view = view;
    }

    @Provides
    public CreateTopicContract.View provideView(){
        return view;
    }
}
