/*
 * Runs a MINA text-line server on port 9090 and forwards what it receives to a CommandCodes
 * listener on uiHandler's Looper thread. bind creates the acceptor once, with CRLF framing, an
 * 8192-byte read buffer and line limit and a 10 second idle time, and gives it a ServerHandler.
 * The listener can be set before or after bind, since setListener also updates that handler.
 */
package com.renvenix.socket.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renvenix.socket.listener.CommandCodes;
import com.renvenix.socket.utils.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import org.apache.mina.core.service.IoAcceptor;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public class SocketServer
{
	protected Context context;
	protected String tag = "";
	protected final int port = 9090;
	/**
	 * Used as both the socket read buffer size and the longest line the decoder accepts; longer
	 * lines fail to decode.
	 */
	private final int READBUFFERSIZE = 8192;

	private IoAcceptor acceptor;

	private CommandCodes listener;

	protected IoSession session = null;

	public SocketServer()
	{
	}

	protected void bind()
	{
		// Only the first successful call binds; after an IOException the acceptor is disposed and
		// cleared so a later call can retry.
		if (acceptor == null)
		{
			try
			{
				acceptor = new NioSocketAcceptor();
				acceptor.getSessionConfig().setReadBufferSize(READBUFFERSIZE);
				TextLineCodecFactory decoder = new TextLineCodecFactory(Charset.forName("UTF-8"), LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
				decoder.setDecoderMaxLineLength(READBUFFERSIZE);
				acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(decoder));
				acceptor.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 10);

				serverHandler = new ServerHandler(listener, uiHandler);
				acceptor.setHandler(serverHandler);

				// Binds to port 9090 on all local addresses.
				acceptor.bind(new InetSocketAddress(port));
			}
			catch (IOException e)
			{
				Logger.debug(tag, "SocketConnect bind err:" + e.toString());
				e.printStackTrace();
				acceptor.dispose();
				acceptor = null;
			}
			Logger.debug(tag, "SocketConnect bind OK");
		}
	}

	public void setListener(CommandCodes listener)
	{
		this.listener = listener;
		if (serverHandler != null)
			serverHandler.setListener(listener);
	}




	protected void sendString(final String command)
	{
		if (listener != null)
		{
			uiHandler.post(new Runnable()
			{

				@Override
				public void run()
				{
					listener.sendCommand(command);
				}
			});
		}
	}

	protected void notifyListener(final int command, final Object obj)
	{
		if (listener != null)
		{
			uiHandler.post(new Runnable()
			{

				@Override
				public void run()
				{
					listener.onCommand(command, obj);
				}
			});
		}
	}

	private ServerHandler serverHandler;
	/**
	 * Created with the constructing thread's Looper, so the server must be built on a thread that
	 * has one; every listener call runs there.
	 */
	private Handler uiHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
		};
	};
}
