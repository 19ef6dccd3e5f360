/*
 * Holds fixed data-stream refresh settings (enabled, three refreshes, zero delay) and forwards
 * runtime refresh control to DiagnoseConstants.
 */
package app.diagnose.display;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

public class DatastreamConfig {
    //是否开启数据流刷新控制
    private static final boolean defaultEnabled = true;
    //默认刷新次数
    private static final int defaultRefreshCount = 3;
    //默认刷新数值后的延时
    private static final int defaultDelay = 0;

    public DatastreamConfig() {
    }

    /**
     * 设置数据流刷新控制
     * @param enabled 是否刷新
     * @param delay   延时
     */
    public static void setRefreshControl(boolean enabled, int delay) {
        // The values go straight to DiagnoseConstants, and the getters below keep returning their
        // fixed defaults whatever is passed here.
        DiagnoseConstants.setDatastream_refresh_control(enabled, delay);
    }

    public static int getRefreshCount() {
        return defaultRefreshCount;
    }

    public static int getRefreshDelay() {
        return defaultDelay;
    }

    public static boolean isRefreshEnabled() {
        return defaultEnabled;
    }
}
