/*
 * Holds the view given to its constructor and returns that same instance from provideView every
 * time; a null view is kept and only fails later at the view factory's null check.
 */
package app.certification.send.injection;

import com.evratix.thinksnsplus.modules.certification.send.SendCertificationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SendCertificationPresenterModule {
  private SendCertificationContract.View view;

  public SendCertificationPresenterModule(SendCertificationContract.View mView) {
    this.view = mView;
  }

  @Provides
  public SendCertificationContract.View provideView() {
    return this.view;
  }
}
