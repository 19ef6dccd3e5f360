/*
 * Reports connection details to the host activity and controls the shared connection. Every send
 * method posts a Message with what 25 through the activity's sendMessage2. Its bundle holds a
 * device_information_key naming the item and a device_information_value. disconnect and
 * resetConnection clear DiagnoseConstants.driviceConnStatus before acting on the ConnectionManager
 * singleton. getEdgeLogicClasses separately loads the configured IDiagnoseEdgeLogic
 * implementations.
 */
package app.diagnose.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogic;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.core.link.ConnectionManager;
import app.core.link.util.BytesUtil;
import com.renvenix.framework.printing.ReflectionsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要用于管理设备状态的通知设置
 */
public class DeviceStatusNotifier {
    private DiagnoseActivity activity;
    private Context context;


    public DeviceStatusNotifier(DiagnoseActivity activity) {
        this.activity = activity;
        // The activity doubles as the Context used for the link-mode checks.
        this.context = activity;
    }


    /**
     * 获取当前连接方式
     */
    private int getLinkMode() {
        // Mode 3 is reported as 4 when either alternate-link check passes; every other mode is
        // returned unchanged.
        int mode = ConnectionManager.getInstance().getLinkMode();
        if (mode == 3) {
            if (ConnectionManager.getInstance().isAlternateLink(context) ||
                    ConnectionManager.getInstance().isSecondaryAlternateLink(context)) {
                mode = 4;
            }
        }
        return mode;
    }

    private static final String TAG = "c";

    /**
     * Reads class names from the edge-logic chain XML using the given context, not the stored one,
     * and keeps the config order. It returns only loaded classes that implement IDiagnoseEdgeLogic
     * and are not the interface itself.
     */
    public List<Class> getEdgeLogicClasses(Context context) {
        List<String> logicChain = ReflectionsUtils.readImplementClasses(context, R.xml
                .diagnose_edge_logic_chain_config);
        if (MLog.isDebug) {
            MLog.d(TAG, "ReflectionsUtils.getDiagnoseEdgeLogicChain="
                    + logicChain);
        }
        List<Class> classList = new ArrayList<>();
        Class<?> logicClass = null;
        for (int index = 0; index < logicChain.size(); index++) {
            try {
                // Names that fail the validity check are skipped silently. A class that can't be
                // loaded is logged and skipped, so the result may be shorter than the config or
                // empty.
                if (BytesUtil.isValidClassName(logicChain.get(index))) {
                    logicClass = Class.forName(logicChain.get(index));
                    // 通过IDiagnoseEdgeLogic接口，判断用户自定义逻辑对象是否正常
                    if (!IDiagnoseEdgeLogic.class.isAssignableFrom(logicClass)
                            || IDiagnoseEdgeLogic.class.equals(logicClass)) {
                        continue;
                    }
                    classList.add(logicClass);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return classList;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // The shared connected flag is cleared before the connection call, so it stays false even
        // if that call throws.
        DiagnoseConstants.driviceConnStatus = false;
        ConnectionManager.getInstance().closeConnection();
    }

    /**
     * 重置连接
     */
    public void resetConnection() {
        DiagnoseConstants.driviceConnStatus = false;
        ConnectionManager.getInstance().resetConnection();
    }

    /**
     * 发送是否关闭连接
     *
     * @param isDisconnect true 关闭
     */
    public void sendDisconnect(boolean isDisconnect) {
        // Message.obtain with a null target only fills in what; delivery is left to sendMessage2.
        Message msg = Message.obtain(null, 25);
        Bundle b = new Bundle();
        b.putString("device_information_key",
                "device_information_disconnect");
        b.putBoolean("device_information_value", isDisconnect);
        msg.setData(b);
        activity.sendMessage2(msg);
    }

    public void sendCurrentStatus() {
        Message msg = Message.obtain(null, 25);
        Bundle b = new Bundle();
        b.putString("device_information_key",
                "device_information_status");
        // getConnection() is assumed to be non-null here; without an active connector this call
        // throws.
        b.putInt("device_information_value", ConnectionManager.getInstance()
                .getConnection().getState());
        msg.setData(b);
        activity.sendMessage2(msg);
    }

    /**
     * 发送设备状态
     */
    public void sendStatus(int state) {
        // Unlike sendCurrentStatus, the state comes from the caller, so no live connection is
        // needed.
        Message msg = Message.obtain(null, 25);
        Bundle b = new Bundle();
        b.putString("device_information_key",
                "device_information_status");
        b.putInt("device_information_value", state);
        msg.setData(b);
        activity.sendMessage2(msg);
    }

    /**
     * 发送设备linkmode
     */
    public void sendLinkMode() {
        Message msg = Message.obtain(null, 25);
        Bundle b = new Bundle();
        b.putString("device_information_key",
                "device_information_linkmode");
        // Sends the adjusted mode from getLinkMode, so an alternate link on mode 3 arrives as 4.
        b.putInt("device_information_value", getLinkMode());
        msg.setData(b);
        activity.sendMessage2(msg);
    }

}
