/*
 * Provides the AddInfoContract.View by asking an AddInfoModule for it on each get, and refuses
 * null. create wraps a module in a new factory. proxyView calls the module directly and skips the
 * null check.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddInfoViewFactory implements  Factory<
        AddInfoContract.View> {
    private final  AddInfoModule module;

    public AddInfoViewFactory(com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoModule module) 
    {
        assert module != null;
        this.module = module;
    }
    
    @Override
    public AddInfoContract.View get() {
        // checkNotNull throws NullPointerException with this message if provideView returns null,
        // so get never returns null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<AddInfoContract.View> create( com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoModule module) {
        return new AddInfoViewFactory(module);
    }


    public static AddInfoContract.View proxyView( com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoModule instance) {
        return instance.provideView();
    }

}
