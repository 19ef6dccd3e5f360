package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** Gives the presenters the web ApiService client held by the service manager. */
public class ApiServiceProvider {
    protected final RemoteServiceManager mServiceManager;

    @Inject
    public ApiServiceProvider(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
