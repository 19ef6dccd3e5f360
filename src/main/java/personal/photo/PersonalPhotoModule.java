/*
 * Holds the view given at construction and returns it from its one provides method, so the
 * presenter is bound to that object.
 */
package personal.photo;

import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoContract;

import dagger.Module;
import dagger.Provides;

/**
 * PersonalPhotoModule模块
 */
@Module
public class PersonalPhotoModule {

    private final PersonalPhotoContract.View view;

    public PersonalPhotoModule(PersonalPhotoContract.View mView) {
        view = mView;
    }

    @Provides
    public PersonalPhotoContract.View provideView() {
        return view;
    }
}
