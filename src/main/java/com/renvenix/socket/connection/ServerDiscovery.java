/*
 * Answers UDP discovery requests. A multicast socket on local port 8002 is read by a
 * DatagramReceiver thread, which posts each datagram as text to receiveHandler. The handler passes
 * the text to sendString. When the text parses as JSON with type 1 and a port, the handler stores
 * that port and has broadcastPort send this device's first non-loopback IPv4 address and port 9090
 * to 255.255.255.255. Each broadcast reuses the shared socket, so openSocket must have run first,
 * as startDiscovery ensures.
 */
package com.renvenix.socket.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import com.renvenix.socket.transport.DatagramReceiver;
import com.renvenix.socket.utils.Logger;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerDiscovery extends SocketServer {
    private static ServerDiscovery instance = null;
    private MulticastSocket socket = null;
    private static int localPort = 8002;
    private int remotePort;

    public static ServerDiscovery getInstance() {
        if (instance == null) {
            instance = new ServerDiscovery();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Opens the socket on the calling thread first, so the receiver is already running before
     * bind() starts on its own thread; an exception from bind() is only logged.
     */
    public void startDiscovery() {
        openSocket();
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    bind();
                } catch (Exception e) {
                    Logger.log(tag, "connect error:" + e.toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void openSocket() {
        // Opens at most once; if the constructor throws, socket stays null and a later call tries
        // again.
        if (socket == null) {
            try {
                socket = new MulticastSocket(localPort);
                DatagramReceiver datagramReceiver = new DatagramReceiver(socket, receiveHandler, true);
                datagramReceiver.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void broadcastPort() {
        // Sends on a new thread because Android forbids network I/O on the main thread; remotePort
        // is set before start(), so the new thread sees its value.
        new Thread() {

            @Override
            public void run() {

                try {

                    JSONObject announcement = new JSONObject();
                    announcement.put("type", 10001);
                    announcement.put("ip",getLocalIp());
                    announcement.put("port", 9090);
                    announcement.put("heartbeat_time_s", "20");
                    announcement.put("msg", "服务器发送的地址");

                    byte[] by = announcement.toString().getBytes();
                    DatagramPacket datapacket = new DatagramPacket(by, by.length, InetAddress.getByName("255.255.255.255"), remotePort);
                    socket.send(datapacket);
                    Logger.log(tag,"服务器 发送广播....."+announcement.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ;
        }.start();
    }

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * creates the instance; only MSG_RECEIVED has a case, so MSG_ERROR is ignored.
     */
    private Handler receiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DatagramReceiver.MSG_RECEIVED:

                    String data = msg.obj.toString();
                    // Runs for every datagram before parsing, so non-JSON text is still passed on
                    // and afterwards only logs a JSONException.
                    sendString(data);

                    try {
                        JSONObject request = new JSONObject(msg.obj.toString());
                        if (request.has("type")) {
                            int type = request.getInt("type");
                            if (type == 1) {
                                if (request.has("port")) {
                                    remotePort = request.getInt("port");
                                    broadcastPort();
                                }

                            }

                        }

                    } catch (JSONException e) {
                        Logger.log(tag, "---服务器接json err-----:" + e.toString());
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, skipping IPv6;
     * if none is found or a SocketException occurs, it returns an empty string.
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
        } catch (SocketException e) {
            Logger.log(tag, "getip err:" + e.toString());
        }
        return "";
    }


}
