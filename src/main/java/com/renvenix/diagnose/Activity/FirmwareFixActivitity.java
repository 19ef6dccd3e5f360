/*
 * Hosts FirmwareFixFragment under a white header with black title, back icon and a light status
 * bar, and implements DiagnoseController almost entirely as empty stubs. Commands, writes,
 * listeners and running info are discarded, and the getters return null, false or 0. The only live
 * state is the key listener. setKeyListener stores it, onKeyDown offers each key to it before the
 * base handling, and clearScreen drops it. The "is_tpms" intent extra reaches the fragment as an
 * argument set to true.
 */
package com.renvenix.diagnose.Activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;

import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.Activity.diagnose.listener.DiagnoseDataListener;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.LabelListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.Activity.diagnose.listener.TextListener;
import app.diagnose.fragment.FirmwareFixFragment;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.remotediag.RemoteEventDispatcher;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.StatusBarUtils;

import java.util.ArrayList;

public class FirmwareFixActivitity extends BaseActivity implements DiagnoseController {
    /**
     * Same key as the "is_tpms" literal that onCreate reads from the intent and puts into the
     * fragment arguments.
     */
    public static final String EXTRA_TPMS = "is_tpms";
    public static final String EXTRA_FIRMWARE_FIX_SELECT = "firmware_fix_select";
    /**
     * While null, every key goes straight to the base activity handling.
     */
    private KeyEventListener keyEventHandler = null;
    public static boolean tpmsMode;

    /**
     * Always reports no connection.
     */
    public boolean isConnected() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_fragment);
        setHeadBackgroundColor(getResources().getColor(R.color.white));
        setTitleTextColor(getResources().getColor(R.color.black));
        setNavBackIcon(R.drawable.topbar_back_black);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.statusBarLightMode(this);
        boolean isTpms = getIntent().getBooleanExtra("is_tpms", false);
        // Only a fresh start adds the fragment; after recreation the fragment restored by the
        // framework is kept, so no second copy is stacked.
        if (savedInstanceState == null) {
            // A new bundle carrying only is_tpms=true is built, so other intent extras are not
            // forwarded to the fragment.
            if (isTpms) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_tpms", true);
                showFragmentWithArgs(FirmwareFixFragment.class.getName(), bundle, false);
            } else {
                showFragment(FirmwareFixFragment.class.getName());
            }
        }
    }

    /**
     * Commands, byte payloads and lists passed here are dropped without effect, as are the calls
     * of the other empty methods below.
     */
    public void sendCommand(int slotPosition, String command, String id) {
        // none
    }

    public void sendBytes(int length, byte[] data) {
        // none
    }

    public void sendList(String str, ArrayList<String> id, int slotPosition) {
        // none
    }

    @Override
    public DiagnoseRunningInfo getRunningInfoLocal() {
        // Callers get no local running info from this screen and must cope with null.
        return null;
    }

    public void switchFragment(Fragment fragment, String tag, boolean addToBack) {
        // do nothing
    }

    @Override
    public void setStatusListener(StatusListener listener) {
        // do nothing
    }

    public void setTextListener(TextListener listener) {
        // do nothing
    }

    public void setLabelListener(LabelListener listener) {
        // none
    }

    @Override
    public void setDataListener(DiagnoseDataListener listener) {
        // do nothing
    }

    public void saveRunningInfo(DiagnoseRunningInfo info) {
        // do nothing
    }

    @Override
    public void startSession(String func, String result, int slotPosition) {
        // do nothing
    }

    @Override
    public void sendRequest(String eventName, String eventDesc, String category, String subCategory, int slotPosition) {

    }

    public void recordProgress(String fun, String i, int total, int slotPosition) {
        // do nothing
    }

    /**
     * Both remote-diagnosis accessors return null here.
     */
    public RemoteDiagRunningInfo getRemoteRunningInfo() {
        return null;
    }

    public RemoteEventDispatcher getRemoteDiag() {
        return null;
    }

    /**
     * Respond when user pressing a key
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A listener returning true consumes the key; when it returns false or none is set, the
        // base activity handles the key, for example the back key.
        if (keyEventHandler != null && keyEventHandler.onKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clear callback
     */
    public void clearScreen() {
        // Until setKeyListener is called again, keys fall through to the base handling.
        keyEventHandler = null;
    }

    public void stopRunning() {

    }

    @Override
    public void setKeyListener(KeyEventListener listener) {
        // Replaces any earlier listener; passing null has the same effect as clearScreen.
        keyEventHandler = listener;
    }

    @Override
    public void writeData(String fun, byte[] data) {

    }

    public void setState(boolean isClose, int tabIndex) {

    }

    public void write(byte[] arg) {

    }

    public void putValue(String key, String value) {

    }

    public void requestFunction(String pages) {

    }

    public int findId(String section) {
        // Returns 0 whatever section is asked for.
        return 0;
    }

    public void selectTab(int tab) {

    }

    @Override
    public void showPage(int page) {

    }

    @Override
    public void setVisibility2(int sss) {

    }
}
