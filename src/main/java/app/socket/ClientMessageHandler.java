/*
 * Adapts MINA session events to a CommandListener. Each received message is turned into a string
 * with toString and handed to the listener's onMessage through an Android Handler, so the listener
 * runs on that Handler's thread rather than on MINA's I/O thread. The other events defer to
 * IoHandlerAdapter and log only when MLog.isDebug is set. sessionClosed also requests an immediate
 * close of the session.
 */
package app.socket;

import android.os.Handler;

import com.evratix.common.utils.MLog;

import org.apache.mina.core.future.CloseFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

import socket.callback.CommandListener;

public class ClientMessageHandler extends IoHandlerAdapter {
    private static String logTag = "TRR";
    private CommandListener listener;
    private Handler handler;

    public ClientMessageHandler(CommandListener idleSocketMessageListener,Handler handler) {
        this.listener = idleSocketMessageListener;
        this.handler = handler;
    }

    /**
     * Applies to later messages. A runnable already posted reads the field only when it runs, so
     * such a message also reaches the new listener.
     */
    public void setListener(CommandListener idleSocketMessageListener) {
        this.listener = idleSocketMessageListener;
    }

    @Override
	public void exceptionCaught(IoSession session, Throwable cause)
			throws Exception {
		super.exceptionCaught(session, cause);
		if (MLog.isDebug) {
			MLog.d(logTag, "MessageListenter=exceptionCaught");
		}

	}

	@Override
	public void messageReceived(IoSession session, final Object message)
			throws Exception {
        // With no listener the message is neither logged nor delivered, but it is still passed to
        // the superclass.
        if (listener != null){
            if (MLog.isDebug) {
                MLog.e(logTag, "收到客户端的信息:" + message.toString());
            }
            // message is final so the posted runnable can capture it after this method has
            // returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(message.toString());
                }
            });
        }
		super.messageReceived(session, message);
	}

	@Override
	public void messageSent(IoSession session, Object message) throws Exception {
		super.messageSent(session, message);

	}

	@Override
	public void sessionClosed(IoSession session) throws Exception {
		super.sessionClosed(session);
		if (MLog.isDebug) {
			MLog.d(logTag, "服务器与客户端断开连接 sessionClosed");
		}
		// close(true) closes without waiting for queued writes. When that future completes, the
		// listener marks it as closed if it is a CloseFuture.
		session.close(true).addListener(new IoFutureListener<IoFuture>() {

            @Override
			public void operationComplete(IoFuture future) {
                if (future instanceof CloseFuture) {
                    ((CloseFuture) future).setClosed();
                }
			}
		});
	}

	@Override
	public void sessionCreated(IoSession session) throws Exception {

		if (MLog.isDebug) {
			MLog.e(logTag, "服务器与客户端创建连接...");
		}
		super.sessionCreated(session);
	}

	@Override
	public void sessionIdle(IoSession session, IdleStatus status)
			throws Exception {
		super.sessionIdle(session, status);
		if (MLog.isDebug) {
			MLog.d(logTag, "MessageListenter=sessionIdle 进入空闲状态...");
		}
	}

	@Override
	public void sessionOpened(IoSession session) throws Exception {
		if (MLog.isDebug) {
			MLog.d(logTag, "sessionOpened 服务器与客户端连接打开...");
		}
		super.sessionOpened(session);
	}
}
