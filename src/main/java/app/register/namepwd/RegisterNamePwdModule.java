/*
 * Dagger module that keeps the view passed to its constructor and returns that same instance every
 * time the view is provided.
 */
package app.register.namepwd;

import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterNamePwdModule {

  private final RegisterNamePwdContract.View view;

  public RegisterNamePwdModule(RegisterNamePwdContract.View mView) {
    view = mView;
  }

  @Provides
  public RegisterNamePwdContract.View provideView() {
    return view;
  }

}
