/*
 * Supplies the InfoChannelConstract.View given at construction as the view for the info channel
 * presenter.
 */
package infochannel.di;

import com.evratix.thinksnsplus.modules.information.infochannel.InfoChannelConstract;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoChannelModule {
    /**
     * Public and unchecked, so a null here surfaces only later, in InfoChannelViewFactory.get.
     */
    public InfoChannelConstract.View view;

    public InfoChannelModule(InfoChannelConstract.View view) {
        this.view = view;
    }

    @Provides
    public InfoChannelConstract.View provideView() {
        return view;
    }
}
