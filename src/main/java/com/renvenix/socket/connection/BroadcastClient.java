/*
 * Finds a server with a UDP request sent from a MulticastSocket, then opens a TCP session to it
 * through the inherited connect. broadcastDiscovery opens the socket, starts a DatagramReceiver
 * that reports to receiveHandler, arms a 3000 ms timeout and sends from a worker thread. A JSON
 * reply of type 10001 cancels the timeout, stores its port and server_type, and reaches the
 * listener as code 3; an expired timeout posts code 2 instead. setListener must run first so the
 * local port and the messages are loaded.
 */
package com.renvenix.socket.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvenix.socket.transport.DatagramReceiver;
import com.renvenix.socket.utils.Logger;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastClient extends SocketClient
{

	private final int timeoutMessage = 0x3209;
	private final int broadcastPort = 8002;
	private static BroadcastClient instance;
	private MulticastSocket multicastSocket = null;
	private final static int discoveryTimeout = 3 * 1000;

	public BroadcastClient()
	{
	}

	/**
	 * Lazily creates one shared instance on the first call; the public constructor can still build
	 * others.
	 */
	public static BroadcastClient getInstance()
	{
		if (instance == null)
			instance = new BroadcastClient();
		return instance;
	}

	public void setContext(Context context)
	{
		this.context = context;
	}


	public void connectTo(String ip, int port, int serverType)
	{
		Log.d("", "startConnnectSocket,ip=" + ip + ",port=" + port + ",serverType=" + serverType);
		Logger.info("", "startConnnectSocket,ip=" + ip + ",port=" + port + ",serverType=" + serverType);
		this.host = ip;
		this.port = port;
		this.serverType = serverType;
		this.onConnected();
	}

	@Override
	public void onConnected()
	{
		// connect blocks until the session closes, so it runs on its own thread and connectTo
		// returns at once.
		new Thread()
		{
			@Override
			public void run()
			{
				super.run();
				try
				{
					connect(host, port, serverType);
				}
				catch (Exception e)
				{
					Logger.debug(tag, "connect error:" + e.toString());
					e.printStackTrace();
				}

			}
		}.start();
	}

	@Override
	public void onDisconnected()
	{
		// connect calls this after a session connects and also when a connect is already running;
		// both cases post code 0 to the listener.
		Logger.debug(tag, "创建连接成功:");
		notifyListener(0, null);
	}

	@Override
	public void onCancel()
	{
		sendMessage(keepAliveMessage);
	}

	//处理udp广播接收线程发来的消息
	private Handler receiveHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case timeoutMessage:
					Logger.debug(tag, "");
					notifyListener(2, null);
					break;
				case 36897:

					try
					{
						JSONObject jobNew = new JSONObject(msg.obj.toString());
						// A missing type counts as 0, so only replies of type 10001 are used;
						// other replies and unparsable text are dropped.
						int type = 0;
						if (jobNew.has("type"))
							type = jobNew.getInt("type");
						if (type == 10001)
						{
							Logger.debug(tag, "收到服务器端的地址信息了:" + jobNew);
							receiveHandler.removeMessages(timeoutMessage);
							host = jobNew.getString("");
							port = jobNew.getInt("port");
							if (jobNew.has("server_type")){
								serverType =jobNew.getInt("server_type");
							}
							notifyListener(3, msg.obj.toString());
						}
					}
					catch (JSONException e)
					{
						Logger.debug(tag, "---服务器接json err-----:" + e.toString());
						e.printStackTrace();
					}
					break;

				case 36898:

					Logger.debug(tag, "");
					closeSocket();
					break;

			}
		};
	};

	private void closeSocket()
	{
		if (multicastSocket != null)
		{
			multicastSocket.close();
			multicastSocket = null;
		}
	}

	private void openMulticast()
	{
		// The socket is opened once and reused, so clientPort is read only on the first discovery.
		if (multicastSocket == null)
		{
			try
			{
				// clientPort为本地接收广播的端口号
				multicastSocket = new MulticastSocket(clientPort);
				DatagramReceiver r = new DatagramReceiver(multicastSocket, receiveHandler);
				r.start();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	//发送广播
	public void broadcastDiscovery()
	{
		openMulticast();
		// Removing the old timeout first keeps one pending per call, restarted at the full 3000
		// ms.
		receiveHandler.removeMessages(timeoutMessage);
		receiveHandler.sendEmptyMessageDelayed(timeoutMessage, discoveryTimeout);
		// Android rejects network I/O on the main thread; if opening the socket failed, the send
		// throws and is only logged.
		new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					byte[] data = getConfig(1).getBytes();
					DatagramPacket dp = new DatagramPacket(data, data.length, InetAddress.getByName(""), broadcastPort);
					multicastSocket.send(dp);
					Logger.debug(tag,"客户端 发送广播.....:"+getConfig(1));
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}.start();
	}

	public void disconnect()
	{
		// With no connection running, only manualClose is set, which stops the next connect from
		// posting code 1 if it fails before connecting.
		if (!connecting)
		{
			manualClose = true;
			return;
		}

		new Thread()
		{
			@Override
			public void run()
			{
				super.run();
				// Shares connect's lock so the two teardowns do not interleave; manualClose set
				// here makes connect's finally block skip code 1.
				lock.lock();
				if (heartbeatTimer != null)
				{
					try
					{
						heartbeatTimer.stop();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				connecting = false;
				manualClose = true;
				if (session != null)
				{
					session.write(getConfig(12));
					session.close(true);
					if (session.getService() != null)
					{
						session.getService().dispose();
					}
					session = null;
				}
				if (connector != null)
				{
					connector.dispose();
					connector = null;
				}
				Logger.debug(tag, "------> end<------");
				lock.unlock();
			};
		}.start();

	}

}
