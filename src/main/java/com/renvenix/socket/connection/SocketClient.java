/*
 * Runs one TCP client session over MINA's NioSocketConnector and reports its lifecycle to a
 * CommandCodes listener through an Android Handler. connect, run on a worker thread by subclasses,
 * picks a codec by serverType, waits until the session closes, then tears everything down under
 * the lock and posts code 1 unless manualClose was set. sendMessage writes text to the current
 * session and resets the heartbeat timer, whose runnable calls onCancel. setListener must come
 * first: it loads the keep-alive text and local port, and getConfig returns null without a
 * listener.
 */
package com.renvenix.socket.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renvenix.socket.listener.CommandCodes;
import com.renvenix.socket.listener.ResultCallback;
import com.renvenix.socket.utils.HeartbeatTimer;
import com.renvenix.socket.utils.Logger;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.AttributeKey;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class SocketClient implements ResultCallback
{
	/**
	 * Static, so it is shared by every SocketClient instance.
	 */
	public static boolean manualClose = false;
	public Handler handler;
	protected Context context;
	protected String tag = "";
	protected String host;
	protected int port;
	protected IoSession session = null;
	protected NioSocketConnector connector = null;
	protected Lock lock = new ReentrantLock();
	/**
	 * True from the start of connect until its finally block or disconnect clears it; a second
	 * connect while it is set returns at once.
	 */
	protected boolean connecting = false;
	protected CommandCodes listener;
	protected int serverType = 1;
	protected String keepAliveMessage;
	protected int clientPort = 8000;

	// keep alive
	protected HeartbeatTimer heartbeatTimer;

	private IoFutureListener<WriteFuture> writeListener=new IoFutureListener() {

		@Override
		public void operationComplete(IoFuture future) {
			onWriteDone((WriteFuture) future);
		}

		public void onWriteDone(WriteFuture future){
			if (Logger.enabled)
				Logger.debug(tag, "" + future.isWritten());
		}

	};



	public SocketClient()
	{
		if (heartbeatTimer == null)
		{
			// The timer's runnable calls onCancel, which subclasses override; BroadcastClient
			// sends the keep-alive message there.
			heartbeatTimer = new HeartbeatTimer(20, new Runnable()
			{
				@Override
				public void run()
				{
					SocketClient.this.onCancel();
				}
			});
		}
		// Created with the constructing thread's Looper, so the client must be built on a thread
		// that has one; every listener callback runs there.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
			}
		};
	}

	protected void connect(String host, int port, int serverType)
	{
		Logger.info(tag, "isconnect:" + connecting);
		// A repeated call only reports through onDisconnected and leaves the running session
		// alone.
		if (connecting)
		{
			SocketClient.this.onDisconnected();
			return;
		}
		try
		{
			connecting = true;
			connector = new NioSocketConnector();
			connector.setConnectTimeoutMillis(60000L);
			connector.getSessionConfig().setUseReadOperation(false);
			clientHandler = new ClientHandler(listener,handler);
			// setting listener;
			connector.setHandler(clientHandler);
			//对服务器响应进行处理。返回字符串byte
			if (serverType == 1)
			{
				// Type 1 frames text by CRLF in both directions; type 2 uses the length-prefixed
				// PacketDecoder with an encoder that adds no framing; any other value adds no
				// codec filter.
				TextLineCodecFactory decoder = new TextLineCodecFactory(Charset.forName("UTF-8"), LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
				connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(decoder));
			}
			else if (serverType == 2)
			{
				connector.getFilterChain().addLast("logger", new LoggingFilter());
				connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new StringEncoder("UTF-8"), new PacketDecoder("UTF-8")));
			}

			Logger.info(tag, "" + host + ":" + port + "]");
			ConnectFuture future = connector.connect(new InetSocketAddress(host, port));
			// If the connect fails or passes the 60000 ms timeout, getSession throws and the catch
			// block logs it.
			future.awaitUninterruptibly();
			session = future.getSession();
            //连接成功后通知
			if (session.isConnected())
			{
				manualClose = false;
				onDisconnected();
			}
			// Blocks this thread for the whole life of the session; the finally block runs only
			// after the session closes.
			future.getSession().getCloseFuture().awaitUninterruptibly();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.info(tag, "SocketError[" + host + ":" + port + "]>>>");
		}
		finally
		{
			// Disposing the session's service disposes this connector; when no session was
			// obtained, the connector is disposed directly.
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
			if (session != null)
			{
				session.close(true);
				if (session.getService() != null)
				{
					session.getService().dispose();
				}
				session = null;
			}
			else if (connector != null)
			{
				connector.dispose();
			}
			Logger.debug(tag, "SocketConnect Finally end!");
			lock.unlock();
			// manualClose is cleared afterwards so the next connection reports its own end.
			if (!manualClose)
				notifyListener(1, null);
			manualClose = false;

		}
	}

	public void sendCommand(int cmd)
	{
		String rst = getConfig(cmd);
		sendMessage(rst);
	}

	public void sendMessage(String message)
	{
		if (session == null)
		{
			return;
		}
		heartbeatTimer.reset();
		Logger.debug("", message.length() + "");
		Logger.debug("", message + "");
		// the session queues the message behind any write still in progress
		session.write(message).addListener(writeListener);
	}

	public void setListener(CommandCodes listener)
	{
		this.listener = listener;
		if (clientHandler != null)
			clientHandler.setListener(listener);
		keepAliveMessage = getConfig(3);
		// Integer.valueOf throws NumberFormatException if the listener returns null or non-numeric
		// text for key 33.
		clientPort = Integer.valueOf(getConfig(33));
		Logger.debug(tag, "CLIENT PORT:" + clientPort);
	}

	protected void onMessage(String msg)
	{
		if (listener != null)
		{
			listener.sendCommand(msg);
		}
	}

	/**
	 * Posts to handler so onCommand runs on its Looper thread; in these files code 0 comes from
	 * BroadcastClient.onDisconnected, 1 from a session ending without manualClose, 2 from a
	 * discovery timeout and 3 with a discovery reply.
	 */
	protected void notifyListener(final int command, final Object obj)
	{
		if (listener != null)
		{
			handler.post(new Runnable()
			{

				@Override
				public void run()
				{
					listener.onCommand(command, obj);
				}
			});
		}
	}

	protected String getConfig(int key)
	{
		if (listener != null)
		{
			return listener.getCommandName(key);
		}
		return null;
	}


	@Override
	public void onResult(boolean success, boolean cancelled, int errMsgId)
	{
	}

	@Override
	public void onError(int msgId)
	{
	}

	@Override
	public void onConnected()
	{
	}

	@Override
	public void onDisconnected()
	{
	}

	@Override
	public void onTimeout()
	{
	}

	@Override
	public void onCancel()
	{
	}

	private ClientHandler clientHandler;

	//封装数据，向服务器端发送文本信息
	private static class StringEncoder extends ProtocolEncoderAdapter
	{
		private final String charset;

		public StringEncoder(String charset)
		{
			this.charset = charset;
		}

		@Override
		public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception
		{
			// Writes the whole string with no delimiter or length prefix; the buffer starts at 16
			// KiB and grows as needed, and flip limits it to the bytes written.
			final IoBuffer buffer = IoBuffer.allocate(1024 * 16).setAutoExpand(true);
			CharsetEncoder encoder = Charset.forName(charset).newEncoder();
			buffer.putString(message.toString(), encoder);
			buffer.flip();
			out.write(buffer);
		}
	}

	private static class PacketDecoder extends CumulativeProtocolDecoder
	{
		/**
		 * The state is stored on each session under this key, so a packet split across reads
		 * resumes where it stopped.
		 */
		private final AttributeKey stateKey = new AttributeKey(getClass(), "context");
		private final String charset;

		public PacketDecoder(String charset)
		{
			this.charset = charset;
		}

		private DecoderState getDecoderState(IoSession session)
		{
			DecoderState state = (DecoderState) session.getAttribute(stateKey);
			if (state == null)
			{
				state = new DecoderState();
				session.setAttribute(stateKey, state);
			}
			return state;
		}

		@Override
		protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception
		{
			DecoderState state = getDecoderState(session);
			IoBuffer tmpIoBuffer = state.buffer;
			int bytesRead = state.getBytesRead();
			// Every byte is copied into the state's buffer, so its position counts the bytes of
			// the packet so far, header included.
			while (in.hasRemaining() && (bytesRead < 6 || tmpIoBuffer.position() < state.getBodyLength())) {
				tmpIoBuffer.put(in.get());
				bytesRead++;
				// the first six bytes carry the packet length as decimal text
				if (bytesRead == 6) {
					tmpIoBuffer.flip();
					byte[] temp = new byte[6];
					tmpIoBuffer.get(temp);
					int length = 0;
					try {
						length = Integer.parseInt(new String(temp, charset));
					}
					catch (NumberFormatException e) {
						// A header that is not a number falls back to the incoming buffer's limit
						// as the length.
						length = in.limit();
					}
					// The length counts the header itself, so anything under 6 cannot be a packet;
					// state is cleared before throwing so the next read starts fresh.
					if (length < 6) {
						state.reset();
						throw new ProtocolDecoderException("Invalid packet length: " + length);
					}
					state.setBodyLength(length);
					tmpIoBuffer.limit(in.limit());
				}
			}
			state.setBytesRead(bytesRead);
			int bodyLength = state.getBodyLength();
			// Example: header "000020" gives length 20, so 14 more bytes are read; at position 20
			// all 20 bytes, header included, are emitted as one string, and returning true asks
			// for another decode pass.
			if (bodyLength == tmpIoBuffer.position())
			{

				tmpIoBuffer.flip();
				byte[] data = new byte[tmpIoBuffer.limit()];
				tmpIoBuffer.get(data);

				out.write(new String(data, charset));
				state.reset();
				return true;
			}
			// false waits for more data; everything read so far is already held in the session's
			// state.
			return false;
		}

		private class DecoderState
		{
			private final IoBuffer buffer = IoBuffer.allocate(100).setAutoExpand(true);
			private int bodyLength;
			private int bytesRead;

			public int getBytesRead()
			{
				return bytesRead;
			}

			public void setBytesRead(int bytesRead)
			{
				this.bytesRead = bytesRead;
			}

			public int getBodyLength()
			{
				return bodyLength;
			}

			public void setBodyLength(int bodyLength)
			{
				this.bodyLength = bodyLength;
			}

			public void reset()
			{
				buffer.clear();
				bytesRead = 0;
				bodyLength = 0;
			}
		}
	}




}
