/*
 * Holds the view handed in when the module is created and offers it to the graph as
 * NotificationContract.View.
 */
package app.notification.di;

import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationPresenterModule {
  private NotificationContract.View view;

  public NotificationPresenterModule(NotificationContract.View mView) {
    view = mView;
  }

  @Provides
  public NotificationContract.View provideView() {
    // Returns the stored reference unchecked. A null view is rejected later by
    // NotificationViewFactory.
    return view;
  }
}
