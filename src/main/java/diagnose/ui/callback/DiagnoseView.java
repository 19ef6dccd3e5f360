/*
 * The host side of a diagnosis page, which fragments and helpers call into. They use it to show
 * errors, progress, options and fragments, to send bytes and commands, to control the session and
 * data requests, and to read running state. The message, text, title and result listeners defined
 * in this package are attached through its setters.
 */
package diagnose.ui.callback;

import androidx.fragment.app.Fragment;

import app.diagnose.remote2.DiagnoseUiDispatcher;

import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;

import java.util.ArrayList;

public interface DiagnoseView {
    void showError(String errorCode);
    void sendBytes(byte[] responseBytes);


    void setProgress(boolean visible,int progress);
    void setMessageView(MessageView messageView);

    void showFragment(Fragment fragment,String tag,boolean addToBackStack);

    void sendCommand(int command, byte[] request);
    /**
     * Returns the remote running info; getRunningInfoLocal returns the local DiagnoseRunningInfo.
     */
    RemoteDiagRunningInfo getRunningInfo();
    void setTextCallback(TextCallback textCallback);

    void setStatus(int newStatus);

    void startSession(String objId, String saveFlag, int menuId);
    void finishSession();
    void requestData(String obj_id, String name, int type, int value);

    DiagnoseUiDispatcher getDeviceInfo();
    void addCallback(KeyCallback callback);
    void refresh();
    void selectItem(int newIndex);

    boolean isReady();
    void updateInfo(String s, String serialNo);

    void setTitleListener(TitleListener titleListener);

    DiagnoseRunningInfo getRunningInfoLocal();

    void showOptions(String title, ArrayList<String> items, int id);
    void onResult(int id, String value, String unit);

    /**
     * Sets the same DiagnoseRunningInfo type that getRunningInfoLocal returns.
     */
    void setRunningInfo(DiagnoseRunningInfo activity);

    /**
     * Attaches the DiagnoseResultListener that is to receive diagnosis results.
     */
    void setDataStreamListener(DiagnoseResultListener listener);

    void sendRequest(String only_id1, String write_id1, String read_id1, String soft_type, int type);
    void setMode(int id);
    void writeData(String str, byte[] result);

    int queryIndex(String enter);
}
