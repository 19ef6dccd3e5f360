/*
 * Thread that blocks on a datagram socket, decodes each packet as UTF-8 text and posts it to the
 * given Handler as MSG_RECEIVED. Any exception, such as the socket being closed, ends the loop
 * after one MSG_ERROR is posted.
 */
package com.renvenix.socket.transport;

import android.os.Handler;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import com.renvenix.socket.utils.Logger;

public class DatagramReceiver extends Thread {
    protected String tag = "TRR";
    private DatagramSocket socket = null;
    public static final int MSG_RECEIVED = 0x9021;
    public static final int MSG_ERROR = 0x9022;
    private Handler handler;
    private boolean broadcast = false;   //是否是广播接收
    public DatagramReceiver(DatagramSocket socket, Handler handler) {
        this.socket = socket;
        this.handler = handler;
    }

    public DatagramReceiver(DatagramSocket socket, Handler handler, boolean broadcast) {
        this(socket, handler);
        this.broadcast = broadcast;
    }

    @Override
    public void run() {
        String data;
        // Datagrams longer than 1024 bytes are cut to this size, since the socket discards
        // whatever does not fit.
        byte[] buf = new byte[1024]; // 数据缓存区
        DatagramPacket datapacket = new DatagramPacket(buf, buf.length);
        try {
            while (true) {
                Logger.log(tag, "----开始等待---");
                socket.receive(datapacket); // 在接收到数据之前会一直阻塞
                // getLength limits decoding to the bytes of the latest packet, so leftover bytes
                // from an earlier, longer packet are not included.
                data = new String(buf, 0, datapacket.getLength(), "utf-8"); // 从接收到的数据中读取
                Message msg = new Message();
                msg.what = MSG_RECEIVED;
                msg.obj = data;
                handler.sendMessage(msg);
                Logger.log(tag, "---接收到:" + data);
            }
        } catch (Exception e) {
            Logger.log(tag, "---ERR:" + e.toString());
            handler.sendEmptyMessage(MSG_ERROR);
        }

    }


}
