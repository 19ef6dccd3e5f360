/*
 * Holds the view given at construction and exposes it through a @Provides method, so the presenter
 * is built with that same view object.
 */
package app.infodetails.di;

import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsConstract;

import dagger.Provides;

import dagger.Module;

@Module
public class InfoDetailsModule {

    public InfoDetailsConstract.View view;

    public InfoDetailsModule(InfoDetailsConstract.View view) {
        this.view = view;
    }

    @Provides
    public InfoDetailsConstract.View provideView() {
        // Returns whatever was stored. A null view is caught only later, by the factory's null
        // check.
        return view;
    }
}
