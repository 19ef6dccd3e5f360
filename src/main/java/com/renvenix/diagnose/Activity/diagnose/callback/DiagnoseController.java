package com.renvenix.diagnose.Activity.diagnose.callback;

import com.renvenix.diagnose.Activity.diagnose.listener.DiagnoseDataListener;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;

/**
 * What the diagnosis pages call on the activity that hosts them (DiagnoseActivity).
 */
public interface DiagnoseController {

    DiagnoseRunningInfo getRunningInfoLocal();

    /**
     * Sends a typed command with its bytes to the diagnosis service.
     */
    void writeData(String type, byte[] cmd);

    /**
     * Sends a result to the running session; block size 5 also logs an exit event.
     */
    void startSession(String ecuId, String writeBuf, int blockSize);

    void sendRequest(String type, String uiType, String title, String message, int what);

    void setKeyListener(KeyEventListener listener);

    void setStatusListener(StatusListener listener);

    void setDataListener(DiagnoseDataListener listener);

    void setVisibility2(int state);

    void showPage(int page);
}
