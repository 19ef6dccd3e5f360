/*
 * Supplies the view passed to its constructor as the graph's EditUserTagContract.View.
 */
package app.base.di;

import com.evratix.thinksnsplus.modules.usertag.EditUserTagContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EditUserTagModule {
   private final EditUserTagContract.View view;

   /**
    * Accepts null; a null view fails later, in the view factory's get().
    */
   public EditUserTagModule(EditUserTagContract.View view) {
      this.view = view;
   }

   @Provides
   public EditUserTagContract.View provideView() {
      return view;
   }

}
