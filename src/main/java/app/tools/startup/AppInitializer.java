package app.tools.startup;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.config.ApplicationConfig;

/**
 * Starts the app-wide settings at launch: ApplicationConfig gets the application's context,
 * resources, package name and version, which the screens and repositories read from then on.
 */
public final class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void start() {
        ApplicationConfig.setAppInfo(BaseApplication.getContext());
    }
}
