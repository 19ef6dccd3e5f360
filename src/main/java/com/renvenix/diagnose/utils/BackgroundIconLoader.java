/*
 * Loads car icons on a background task from a named task pool. It first has CarIconManager load
 * icons, then waits three seconds. It then reads the lines of the file at PathUtils.getDataPath()
 * and adds as an icon each line that starts with the default support serial prefix.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.common.config.ApplicationConfig;

import java.util.List;

/**
 * 后台加载车辆图标
 */

public class BackgroundIconLoader {

    /**
     * 加载符合条件的图标
     */
    public void startIconLoading(final Context context) {
        CancellableTaskPool.getInstance(BackgroundIconLoader.class.getSimpleName()).submit(new Runnable() {
            @Override
            public void run() {
                CarIconManager.getInstance(context).loadIcons();
                try {
                    // The fixed three-second pause sits between loadIcons and the addIcon calls;
                    // an interrupt only prints the stack trace and the task carries on.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                List<String> latestUsedVehicleIcon = FileUtils.readLines(PathUtils.getDataPath());
                // A null or empty line list adds nothing; matching lines go to addIcon with the
                // flag false.
                if (latestUsedVehicleIcon != null && latestUsedVehicleIcon.size() > 0) {
                    for (String bean : latestUsedVehicleIcon) {
                        LogUtils.log("ykw", "bean=" + bean);
                        if ((bean.startsWith(ApplicationConfig.getDefaultSupportSn()) || bean.startsWith(ApplicationConfig.getDefaultSupportSn()))) {
                            CarIconManager.getInstance(context).addIcon(bean, false);
                        }
                    }
                }
            }
        });
    }

}
