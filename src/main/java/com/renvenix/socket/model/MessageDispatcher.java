/*
 * Forwards decoded JSON messages to a single Android Handler through a process-wide singleton.
 * setHandler must be called first, because dispatchMessage sends nothing while no handler is set.
 */
package com.renvenix.socket.model;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收到的消息，用来将消息分发到处理的节点上
 */
public class MessageDispatcher {
    private static MessageDispatcher instance = null;
    private Handler handler;

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (MessageDispatcher.class) {
                if (instance == null)
                    instance = new MessageDispatcher();
            }
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void dispatchMessage(JSONObject object) {
        Message msg = Message.obtain();
        try {
            // A "dynamic_event" remote_data_type goes out as what 12310 carrying the JSONObject
            // itself; every other object, with or without that key, goes as 12309 carrying its
            // JSON text.
            if (object.has("remote_data_type")) {
                if ("dynamic_event".equals(object.getString("remote_data_type"))) {
                    msg.what = 12310;
                    msg.obj = object;
                } else {
                    msg.what = 12309;
                    msg.obj = object.toString();
                }
            } else {
                msg.what = 12309;
                msg.obj = object.toString();
            }
        } catch (JSONException e) {
            // If reading the key throws, msg keeps its default what and obj and is still sent.
            e.printStackTrace();
        }
        if (handler != null) {
            handler.sendMessage(msg);
        }

    }
}
