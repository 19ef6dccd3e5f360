/*
 * Declares the app-wide Dagger component. Its two provision methods hand the Application and the
 * RemoteServiceManager to the components that depend on it. Each inject overload fills the
 * injected members of one view model, manager, fragment, presenter or service.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

/**
 * The app-wide graph that the feature components (Dagger*Component builders' appComponent(...))
 * depend on: they ask it for the Application and the service manager.
 */
public interface AppComponent {
    /**
     * Dagger matches provision methods to dependent components by return type, so the capitalised
     * name does not change which binding is used.
     */
    Application Application();
    /**
     * This method is also called directly through AppApplication.AppComponentHolder in
     * BasePresenter2.getSystemConfigBean, outside injection, to build a SystemRepository.
     */
    com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager serviceManager();
    /**
     * Dagger picks an overload by the argument's declared type, so a subclass passed here only
     * gets the members of the declared class filled.
     */
    void inject(com.evratix.thinksnsplus.modules.guide.GuideViewModel viewModel);
    void inject(app.diag.soft.SoftDataManager manager);
    void inject(app.settings.SettingsViewModel viewModel);
    void inject(app.openstate.ToolsViewModel viewModel);
    void inject(app.diag.soft.TpmsManager manager);
    void inject(com.evratix.thinksnsplus.modules.home.main.MainFragment fragment);
    void inject(com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment fragment);
    void inject(com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseFragment fragment);
    void inject(com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseCheckMiniFragment fragment);
    void inject(com.renvenix.diagnose.activity.shop.DownloadSoftFragment fragment);
    void inject(com.renvenix.diagnose.activity.shop.DeviceListFragment fragment);
    void inject(app.productsearch.presenter.ProductSearchPresenter presenter);
    void inject(com.evratix.thinksnsplus.service.StatisticsIntentService service);
}
