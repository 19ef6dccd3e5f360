/*
 * Reports connection details of the current device to the diagnose activity and tears the device
 * connection down. Each send method packs a Bundle with a fixed "device_information_key" naming
 * the item and a "device_information_value" carrying it. It wraps that Bundle in a Message with
 * what 25 and hands it to the activity's sendMessage, so link mode, connection state, a
 * caller-supplied status code and a disconnect flag all share one message shape. disconnect and
 * close both clear DiagnoseConstants.driviceConnStatus before calling the DeviceManager singleton.
 * loadEdgeLogicClasses separately turns class names from an XML config into the IDiagnoseEdgeLogic
 * implementations that can be loaded at runtime.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.renvenix.diagnosemodule.IDiagnoseEdgeLogic;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.printing.ReflectionsUtils;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.utils.ConnectionChecker;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatusNotifier {
    private static final String TAG = "c";
    private DiagnoseActivity activity;
    private Context context;

    public DeviceStatusNotifier(DiagnoseActivity activity) {
        this.activity = activity;
        // The activity doubles as the Context that resolveLinkMode passes to the headset-mode
        // checks.
        this.context = activity;
    }

    public void sendLinkMode(){
        Message msg = Message.obtain(null, 25);
        Bundle bundle = new Bundle();
        bundle.putString("device_information_key", "device_information_linkmode");
        bundle.putInt("device_information_value", resolveLinkMode());
        msg.setData(bundle);
        activity.sendMessage(msg);
    }

    /**
     * Reads the state from the DeviceManager's current device, so a current device must be set
     * before calling; sendStatusCode uses the same key but takes the value from its caller.
     */
    public void sendConnectState(){
        Message msg = Message.obtain(null, 25);
        Bundle bundle = new Bundle();
        bundle.putString("device_information_key", "device_information_status");
        int state = DeviceManager.getInstance().getCurrentDevice().getState();
        bundle.putInt("device_information_value", state);
        msg.setData(bundle);
        activity.sendMessage(msg);
    }

    public void sendStatusCode(int state) {
        Message msg = Message.obtain(null, 25);
        Bundle bundle = new Bundle();
        bundle.putString("device_information_key", "device_information_status");
        bundle.putInt("device_information_value", state);
        msg.setData(bundle);
        activity.sendMessage(msg);
    }

    public void sendDisconnect(boolean isDisconnect) {
        Message msg = Message.obtain(null, 25);
        Bundle bundle = new Bundle();
        bundle.putString("device_information_key", "device_information_disconnect");
        // Unlike the other senders, this value is a boolean, so the receiver must read it with the
        // matching Bundle getter.
        bundle.putBoolean("device_information_value", isDisconnect);
        msg.setData(bundle);
        activity.sendMessage(msg);
    }

    // 连接模式为3且满足耳机模式条件时上报为4
    private int resolveLinkMode(){
        int linkMode = DeviceManager.getInstance().getLinkMode();
        // The headset checks run only when the mode is 3, because of the short-circuit; any other
        // mode, such as 2, is returned unchanged.
        if (linkMode == 3 && (DeviceManager.getInstance().isWiredHeadsetMode(context) || DeviceManager.getInstance().isBluetoothHeadsetMode(context))) {
            linkMode = 4;
        }
        return linkMode;
    }

    public void disconnect(){
        // The flag is cleared before the DeviceManager call, so it reads false even if that call
        // throws.
        DiagnoseConstants.driviceConnStatus = false;
        DeviceManager.getInstance().disconnectDevice();
    }

    public void close(){
        DiagnoseConstants.driviceConnStatus = false;
        DeviceManager.getInstance().closeDevice();
    }


    /**
     * 获取所有的边界逻辑
     */
    public List<Class> loadEdgeLogicClasses(Context context) {
        List<String> diagnoseEdgeLogicChain = ReflectionsUtils.readImplementClasses(context, R.xml.diagnose_edge_logic_chain_config);
        if (LogUtils.isDebug) {
            LogUtils.log(TAG, "ReflectionsUtils.getDiagnoseEdgeLogicChain=" + diagnoseEdgeLogicChain);
        }
        List<Class> edgeLogicList = new ArrayList<>();
        for (int i = 0; i < diagnoseEdgeLogicChain.size(); i++) {
            try {
                Class clazzInterface = null;
                Class clazzImpl = null;
                // Entries that fail the ConnectionChecker test are skipped without being loaded,
                // and a name that cannot be found is printed and skipped, so one bad entry does
                // not stop the rest of the list.
                if(ConnectionChecker.isAvailable(diagnoseEdgeLogicChain.get(i))){
                    clazzInterface = IDiagnoseEdgeLogic.class;
                    clazzImpl = Class.forName(diagnoseEdgeLogicChain.get(i));
                    if (clazzInterface.isAssignableFrom(clazzImpl)) {
                        // The interface itself passes isAssignableFrom, so this check keeps only
                        // the implementing types. The result follows the config order, and a name
                        // listed twice is added twice.
                        if (!IDiagnoseEdgeLogic.class.equals(clazzImpl)) {
                            edgeLogicList.add(clazzImpl);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return edgeLogicList;
    }

}
