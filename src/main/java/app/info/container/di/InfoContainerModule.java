/*
 * Dagger module that keeps the container view passed to its constructor and returns that same
 * reference whenever the graph asks for the view.
 */
package app.info.container.di;

import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.Provides;

import dagger.Module;

@Module
public class InfoContainerModule {
    public InfoMainContract.InfoContainerView containerView;

    public InfoContainerModule(InfoMainContract.InfoContainerView containerView) {
        this.containerView = containerView;
    }

    @Provides
    public InfoMainContract.InfoContainerView provideInfoContainerView() {
        return containerView;
    }
}
