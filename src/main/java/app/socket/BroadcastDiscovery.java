/*
 * Finds a server on the local network by sending a UDP broadcast and waiting for a JSON reply,
 * then opens a TCP connection to it through the SocketClient machinery it extends. sendBroadcast
 * opens a MulticastSocket whose UdpReceiveThread reports back through handler5. A reply of type
 * 10001 stores serverIp, serverPort and serverType and posts command 3, while no reply within
 * TIMEOUT_MILLIS posts command 2. startConnect, or onConnected with the stored fields, then runs
 * connect on a worker thread, and disconnect tears the connection down under the shared lock.
 */
package app.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evratix.common.utils.MLog;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import org.json.JSONException;
import org.json.JSONObject;

import socket.server.codec.UdpReceiveThread;

public class BroadcastDiscovery extends SocketClient{

    private final int MSG_BROADCAST_TIMEOUT = 12809;
    private final int broadcastPort = 8002;
    private static final int TIMEOUT_MILLIS = 3000;				// 超时时间
    private static BroadcastDiscovery instance;
    /**
     * Stays null until the first sendBroadcast and goes back to null in closeSocket, so a later
     * broadcast builds a new socket and a new receive thread.
     */
    private MulticastSocket socket = null;
    public static BroadcastDiscovery getInstance(){
        if (instance == null){
            instance = new BroadcastDiscovery();
        }
        return instance;
    }

    private void openSocket(){
        if (socket == null){
            try {
                // Binds to clientPort, which setListener takes from the listener's key 33 and
                // which is otherwise 8000.
                socket = new MulticastSocket(clientPort);
                new UdpReceiveThread(socket,handler5).start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    private void closeSocket(){
        if (socket != null){
            socket.close();
            socket = null;
        }
    }

    @Override
    public void onConnected() {
        // connect blocks until the session closes, so it must not run on the caller's thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    connect(serverIp,serverPort,serverType);
                }catch (Exception e){
                    MLog.e(tag, "connect error:"+e.toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onDisconnected() {
        // Reached through the idle timer's runnable set up in SocketClient's constructor; sends
        // the keepAliveMessage read in setListener.
        send2(keepAliveMessage);
    }

    @Override
    public void onTimeout() {
        // connect calls this once its session is connected, and also when a connect is requested
        // while one is already running; either way the listener gets command 0.
        MLog.e(tag, "创建连接成功:");
        notifyListener(0,null);
    }

    public void disconnect(){
        // With no live connection only the flag is set. It stays set until the next connect
        // connects or finishes, so a next attempt that fails before connecting posts no command 1.
        if (!connecting){
            manualClose = true;
            return;
        }
        // Teardown takes the same lock as connect's finally block, so the two cleanups never
        // overlap. manualClose is set before the session closes, so that finally block skips
        // command 1.
        new Thread(){
            @Override
            public void run() {
                super.run();
                lock.lock();
                if (idleTimer != null) {
                    try {
                        idleTimer.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                connecting = false;
                manualClose = true;
                if (session != null) {
                    session.write(getConfig(12));		//给服务器发送关闭包
                    session.close(true);
                    if (session.getService() != null) {
                        session.getService().dispose();
                    }
                    session = null;
                }
                if (connector != null) {
                    connector.dispose();
                    connector = null;
                }
                MLog.e(tag, "------> end<------");
                lock.unlock();
            }
        }.start();
    }

    public void sendBroadcast(){
        openSocket();
        // Removing any pending timeout first restarts the 3000 ms window, so repeated broadcasts
        // leave at most one timeout pending.
        handler5.removeMessages(MSG_BROADCAST_TIMEOUT);//先移除掉
        handler5.sendEmptyMessageDelayed(MSG_BROADCAST_TIMEOUT, TIMEOUT_MILLIS);//发送超时
        // Sent on a worker thread so the caller never waits on network I/O; Android rejects such
        // I/O on the main thread.
        new Thread(){
            @Override
            public void run() {
                try{
                    byte[] data = getConfig(1).getBytes();
                    // Limited broadcast to every host on the local segment at port 8002.
                    DatagramPacket datagramPacket = new DatagramPacket(data, data.length, InetAddress.getByName("255.255.255.255"), broadcastPort);
                    socket.send(datagramPacket);
                    MLog.e(tag, "客户端 发送广播....."+":"+getConfig(1));
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }.start();
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void startConnect(String ip,int port,int serverType){
        Log.d("dbg", "startConnnectSocket,ip=" + ip + ",port=" + port + ",serverType=" + serverType);
        MLog.d("dbg", "startConnnectSocket,ip=" + ip + ",port=" + port + ",serverType=" + serverType);
        this.serverIp = ip;
        this.serverPort = port;
        this.serverType = serverType;
        onConnected();
    }


    /**
     * Built with the no-argument Handler constructor, so receive-thread results and the timeout
     * are handled on the looper of the thread that created this instance.
     */
    private Handler handler5 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BROADCAST_TIMEOUT:						// 广播超时
                    MLog.e(tag, "---广播超时----");
                    notifyListener(2,null);
                    break;
                case 36897:	// 广播接收服务信息
                    try{
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // Replies without type 10001 are ignored and leave the timeout armed.
                        if(object.has("type") && object.getInt("type") == 10001){
                            MLog.e(tag, "收到服务器端的地址信息了:"+object);
                            // Cancelling the timeout here keeps command 2 from following a
                            // successful discovery.
                            handler5.removeMessages(MSG_BROADCAST_TIMEOUT);
                            serverIp = object.getString("ip");
                            serverPort = object.getInt("port");
                            // server_type is optional; without it the previous serverType, 1 by
                            // default, is kept.
                            if (object.has("server_type")){
                                serverType = object.getInt("server_type");
                            }
                            notifyListener(3,msg.obj.toString());
                        }

                    }catch (JSONException e){
                        MLog.e(tag, "---服务器接json err-----:"+e.toString());
                        e.printStackTrace();
                    }
                    break;
                case 36898:// 广播接收服务异常
                    MLog.e(tag, "---广播接收服务异常 已关闭-----:");
                    // Closing and nulling the socket lets the next sendBroadcast reopen it with a
                    // fresh receive thread.
                    closeSocket();

                    break;
                default:
                    break;
            }
        }
    };

}
