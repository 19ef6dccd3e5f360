/*
 * Adapts InfoChannelModule into a provider of InfoChannelConstract.View, reading the module's view
 * on every call rather than once.
 */
package infochannel.di;

import com.evratix.thinksnsplus.modules.information.infochannel.InfoChannelConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoChannelViewFactory implements Factory<InfoChannelConstract.View> {
    private final InfoChannelModule module;

    public InfoChannelViewFactory(InfoChannelModule module) {
        this.module = module;
    }

    public static Factory<InfoChannelConstract.View> create(InfoChannelModule module) {
        return new InfoChannelViewFactory(module);
    }

    /**
     * Proxies {@link InfoChannelModule#provideView()}.
     */
    public static InfoChannelConstract.View provideView(InfoChannelModule instance) {
        return instance.provideView();
    }

    @Override
    public InfoChannelConstract.View get() {
        // provideView returns the module's public view field at call time, so a null view, or one
        // set to null later, throws NullPointerException here; the static provideView above skips
        // this check.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
