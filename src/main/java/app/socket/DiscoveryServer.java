/*
 * Answers UDP discovery requests with this device's address and keeps the parent's line-based TCP
 * server running. start2 opens a multicast socket on port 8002, whose receive thread passes
 * datagrams to messageHandler, then binds the TCP acceptor on a background thread. Each datagram
 * is shown to the listener. A JSON request of type STEP_1 that carries a port has that port
 * recorded, and the address reply is broadcast back to it. The shared multicastSocket and tcpPort
 * connect the listening path and the replying path.
 */
package app.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evratix.common.utils.MLog;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

import socket.callback.CommandListener;
import socket.server.codec.UdpReceiveThread;

public class DiscoveryServer extends MinaSocketServer {
    private static int multicastPort = 8002;
    private MulticastSocket multicastSocket = null;
    /**
     * Destination port for the address broadcast, copied from the last STEP_1 request's "port"
     * value; it is 0 until such a request arrives.
     */
    private int tcpPort;
    private static DiscoveryServer instance;

    public static DiscoveryServer getInstance() {
        if (instance == null) {
            instance = new DiscoveryServer();
        }
        return instance;
    }

    /**
     * Handler() binds to the Looper of the thread that builds the server, so parsing runs there;
     * whatError messages match no case and are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UdpReceiveThread.whatData:
                    // Every datagram's text reaches the listener before parsing, so malformed JSON
                    // still shows up there.
                    notifyMessage(msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // Example: {"type":1,"port":8003} sets tcpPort to 8003 and triggers a
                        // reply, while a STEP_1 request without "port" is shown but never
                        // answered.
                        if (jsonObject.has("type") && jsonObject.getInt("type") == CommandListener.STEP_1) {
                            if (jsonObject.has("port")) {
                                tcpPort = jsonObject.getInt("port");
                                broadcastAddress();
                            }
                        }
                    } catch (JSONException e) {
                        MLog.e(logTag, "---服务器接json err-----:" + e.toString());
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Runs on a new thread so socket I/O stays off the handler's thread; the packet goes to the
     * limited broadcast address at tcpPort, carrying this device's IPv4 and the inherited TCP port
     * 9090, through the socket that also receives requests.
     */
    private void broadcastAddress() {
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", CommandListener.CODE_BROADCAST_IP);
                    data.put("ip", getLocalIp());
                    data.put("port", port);
                    data.put("heartbeat_time_s", "20");
                    data.put("msg", "服务器发送的地址");
                    byte[] buf = data.toString().getBytes();
                    DatagramPacket packet = new DatagramPacket(buf, buf.length, InetAddress.getByName("255.255.255.255"), tcpPort);
                    multicastSocket.send(packet);
                    MLog.e(logTag, "服务器 发送广播....." + data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void startMulticastListener() {
        if (multicastSocket == null) {
            try {
                multicastSocket = new MulticastSocket(multicastPort);
                UdpReceiveThread thread1 = new UdpReceiveThread(multicastSocket, messageHandler, true);
                thread1.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or an empty
     * string when none is found or listing the interfaces throws.
     */
    public String getLocalIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            MLog.e(logTag, "getip err:" + ex.toString());
        }
        return "";
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void start2() {
        startMulticastListener();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    startAcceptor();
                } catch (Exception e) {
                    MLog.e(logTag, "connect error:" + e.toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
