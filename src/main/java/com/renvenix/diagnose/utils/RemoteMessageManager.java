/*
 * Relays remote-mode messages in both directions between this process and a bound service over
 * Android Messengers. bind must run first: it supplies the server messenger that outgoing messages
 * go to and the client messenger set as their reply address, and until then sends are dropped.
 * Outgoing commands are wrapped in a JSON object under the "remote_message" bundle key. Incoming
 * JSON is routed by its "cmd" field to the one registered MessageListener, and parse errors are
 * printed and otherwise ignored.
 */
package com.renvenix.diagnose.utils;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.framework.printing.Logger;

/**
 * 远程消息处理
 */
public class RemoteMessageManager {
    public interface MessageListener {
        void onMessage(String type, Object data);
    }

    private static RemoteMessageManager instance;
    private DiagnoseController diagnoseCallback;
    private Messenger serverMessenger;
    private Messenger clientMessenger;

    private MessageListener messageListener;

    /**
     * Created lazily without locking. The instance lasts for the process and keeps whatever bind
     * last stored.
     */
    public static RemoteMessageManager getInstance() {
        if (instance == null)
            instance = new RemoteMessageManager();
        return instance;
    }

    /**
     * 绑定诊断持有对象
     */
    public void bind(DiagnoseController diagnoseListener, Messenger serverMessenger, Messenger clientMessenger) {
        this.diagnoseCallback = diagnoseListener;
        this.clientMessenger = clientMessenger;
        this.serverMessenger = serverMessenger;
    }

    public RemoteMessageManager.MessageListener getMessageListener() {
        return messageListener;
    }

    public void setMessageListener(RemoteMessageManager.MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * 远程模式发送指令
     */
    public void sendRemoteMessage(String cmd, String data) {
        // The what code and the payload {"ver":3,"type":"remote_message","cmd":...,"data":...}
        // form the contract with the receiving side.
        Message msg = Message.obtain(null, 37120);
        msg.replyTo = clientMessenger;
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("ver", 3);
            dataJson.put("type", "remote_message");
            dataJson.put("cmd", cmd);
            dataJson.put("data", data);
        } catch (JSONException e) {
            // A failure is only printed; the message is still sent with whatever fields were set.
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        Logger.log("haizhi", "设备发送消息:" + dataJson.toString());
        bundle.putString("remote_message", dataJson.toString());
        msg.setData(bundle);
        sendMessage(msg);
    }

    /**
     * Synchronized, so sends from several threads run one at a time. A dead remote process shows
     * up as DeadObjectException and is logged, and any other failure is printed, so callers never
     * see an exception. If bind has not set serverMessenger, the message is dropped.
     */
    private synchronized void sendMessage(Message msg) {
        if (serverMessenger != null) {
            try {
                serverMessenger.send(msg);
            } catch (DeadObjectException ex2) {
                Logger.error("Sanda", "android.os.DeadObjectException");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static final String CMD_FCA_MESSAGE = "remote_fca_message";
    public static final String CMD_STREAM_SEL = "remote_94_stream_select";
    public static final String CMD_STREAM_SHOW_BACK = "remote_94_stream_show_back";

    /**
     * 处理远程消息
     */
    public void handleRemoteMessage(String message) {
        Logger.log("haizhi", "收到远程信息了:" + message);
        try {
            JSONObject messageObject = new JSONObject(message);
            // getString throws JSONException when "cmd" is missing, which ends handling with only
            // a stack trace. Commands match case-insensitively, and unknown ones are ignored.
            String cmd = messageObject.getString("cmd");
            if (cmd.equalsIgnoreCase(CMD_STREAM_SEL)) {
                // Data is expected as dash-separated integers, for example "3-7-12" giving [3, 7,
                // 12]; a non-numeric part throws NumberFormatException, which is caught below
                // together with JSONException.
                String[] positions = messageObject.getString("data").split("-");
                List<Integer> data = new ArrayList<>();
                for (String position : positions) {
                    data.add(Integer.valueOf(position));
                }
                // Only logs each parsed position; the list passed on is unchanged.
                Iterator<Integer> iterator = data.iterator();
                while (iterator.hasNext()) {
                    Integer position = iterator.next();
                    Logger.log("haizhi", "position:" + position);
                }
                // The list is parsed and logged before this check, so a malformed number is
                // reported even when no listener is registered.
                if (messageListener == null) {
                    return;
                }
                messageListener.onMessage(CMD_STREAM_SEL, data);
            } else if (cmd.equalsIgnoreCase(CMD_STREAM_SHOW_BACK)) {
                if (messageListener != null) {
                    messageListener.onMessage(CMD_STREAM_SHOW_BACK, null);
                }
            } else if (cmd.equalsIgnoreCase(CMD_FCA_MESSAGE)) {
                if (messageListener == null) {
                    return;
                }
                // The FCA payload is forwarded as the raw "data" string without parsing. A missing
                // "data" field throws and is caught below.
                messageListener.onMessage(CMD_FCA_MESSAGE, messageObject.getString("data"));

            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }


}
