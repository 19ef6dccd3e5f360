/*
 * Base TCP server that builds a MINA NIO acceptor on port 9090 with a CRLF text-line codec and a
 * ClientMessageHandler, and relays events to a CommandListener. Listener callbacks are posted
 * through uiHandler rather than called directly. The listener can be set before or after the
 * acceptor exists.
 */
package app.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evratix.common.utils.MLog;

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

import socket.callback.CommandListener;

public class MinaSocketServer {
    //监听端口
    public final int port = 9090;
    public Context context;
    public String logTag = "TRR";
    public IoSession session = null;

    private IoAcceptor acceptor;
    private final int bufferSize = 1024 * 8;
    private ClientMessageHandler sessionHandler;

    private CommandListener listener;
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Both notify methods post the callback to uiHandler, so the listener runs on that handler's
     * thread; when no listener is set, nothing is queued and the event is dropped.
     */
    public void notifyCommand(final int what, final Object object) {
        if (listener != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCommand(what, object);
                }
            });
        }
    }

    public void notifyMessage(final String msg) {
        if (listener != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(msg);
                }
            });
        }
    }

    /**
     * The session handler keeps its own listener reference, so a listener set after startAcceptor
     * must be pushed into it here; before that point, startAcceptor passes the listener in at
     * construction.
     */
    public void setListener(CommandListener idleSocketMessageListener) {
        this.listener = idleSocketMessageListener;
        if (sessionHandler != null)
            sessionHandler.setListener(this.listener);
    }


    /**
     * A non-null acceptor skips all setup. A failed bind disposes the acceptor, so a later call
     * tries again.
     */
    public void startAcceptor() {
        if (acceptor == null) {
            try {
                acceptor = new NioSocketAcceptor();
                acceptor.getSessionConfig().setReadBufferSize(bufferSize);
                // Lines are decoded and encoded as UTF-8 text split on CRLF, and the decoder
                // rejects any line longer than bufferSize, which is 8192 bytes.
                TextLineCodecFactory filter = new TextLineCodecFactory(Charset.forName("UTF-8"), LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
                filter.setDecoderMaxLineLength(bufferSize);
                acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(filter));
                //空闲10秒
                acceptor.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 10);
                sessionHandler = new ClientMessageHandler(this.listener, uiHandler);
                acceptor.setHandler(sessionHandler);
                acceptor.bind(new InetSocketAddress(port));
            } catch (IOException e) {
                MLog.e(logTag, "SocketConnect bind err:" + e.toString());
                e.printStackTrace();
                acceptor.dispose();
                acceptor = null;
            }
            MLog.e(logTag, "SocketConnect bind OK");
        }

    }

}
