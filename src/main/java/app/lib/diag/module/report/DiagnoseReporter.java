package app.lib.diag.module.report;

import com.evratix.baseproject.utils.DiagLogUtils;
import com.evratix.common.bean.LogInfo;

/**
 * Records each diagnosis frame shown, with the menu path it was shown under, in the diagnosis log.
 */
public class DiagnoseReporter {
    private static final int TYPE_STATE = 2;
    private static final DiagnoseReporter instance = new DiagnoseReporter();

    public static DiagnoseReporter getInstance() {
        return instance;
    }

    public void reportState(String data, String menuPath) {
        LogInfo logInfo = new LogInfo();
        logInfo.setType(TYPE_STATE);
        logInfo.setContent(menuPath + data);
        DiagLogUtils.getInstance().writeLogFile(logInfo, null);
    }
}
