package com.renvenix.x431.diag;

import android.os.Looper;

import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import app.diag.datastream.DiagConnectManager;
import app.diag.soft.SoftDataManager;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric runs this before each test (META-INF/services): it clears the app's static state that outlives a test,
 * so that no test depends on the ones run before it, whatever order a machine lists them in.
 */
public class TestStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) return; // the sandbox's first test: nothing ran before it
        // ButterKnife enables its clicks again by a message on the main looper, which a test's end discards
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(CommonUtils2.class, "lastClickTime", 0L);
        // singletons that hold the last test's application, its settings or its database
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(DaoManager.class, "instance", null);
        ReflectionHelpers.setStaticField(CarIconManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SoftDataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DiagConnectManager.class, "instance", null);
    }
}
