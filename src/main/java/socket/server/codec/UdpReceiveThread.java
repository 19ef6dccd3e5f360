/*
 * Blocks on a datagram socket in a loop and turns each received packet into a UTF-8 string, which
 * it sends to a Handler as a whatData message. The first exception, including one thrown by a
 * closed socket, posts an empty whatError message and ends the thread.
 */
package socket.server.codec;

import android.os.Handler;
import android.os.Message;

import com.evratix.common.utils.MLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class UdpReceiveThread extends Thread {
    public String tag = "TRR";
    private DatagramSocket socket = null;
    private Handler handler;

    public UdpReceiveThread(DatagramSocket socket, Handler handler) {
        this.socket = socket;
        this.handler = handler;
    }

    private boolean isServer = false;

    public UdpReceiveThread(DatagramSocket socket, Handler handler, boolean isServer) {
        this(socket, handler);
        this.isServer = isServer;
    }

    public static final int whatData = 0x9021;
    public static final int whatError = 0x9022;

    @Override
    public void run() {
        // One 1024-byte buffer and one packet are reused for every receive; datagrams longer than
        // 1024 bytes are truncated, and each string is copied out before the next receive
        // overwrites the buffer.
        byte[] data = new byte[1024]; // 消息数据包
        DatagramPacket packet = new DatagramPacket(data, data.length); // 创建接收消息体
        while (true) {
            try {
                // 接收消息
                MLog.e(tag, "----开始等待---");
                socket.receive(packet);
                String content = new String(data, 0, packet.getLength(), "utf-8");
                Message message = new Message();
                message.what = whatData;
                message.obj = content;
                handler.sendMessage(message);
                MLog.e(tag, "---接收到:" + content);
            } catch (Exception e) {
                MLog.e(tag, "---ERR:" + e.toString());
                handler.sendEmptyMessage(whatError);
                break;
            }
        }
    }
}
