/*
 * A Dagger factory for the module's view binding. get calls provideView and fails with an
 * exception if the result is null, while proxyProvideView calls the module directly without that
 * check.
 */
package personal.video;

import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalVideoModuleProvideViewFactory implements Factory<PersonalVideoContract.View> {
  private final PersonalVideoModule module;

  public PersonalVideoModuleProvideViewFactory(PersonalVideoModule mModule) {

    module = mModule;
  }

  public static Factory<PersonalVideoContract.View> create(PersonalVideoModule module) {

    return new PersonalVideoModuleProvideViewFactory(module);
  }

  public static PersonalVideoContract.View proxyProvideView(PersonalVideoModule instance) {

    return instance.provideView();
  }

  @Override
  public PersonalVideoContract.View get() {

    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
