/*
 * Holds one TCP connection to a server using Apache MINA and reports its life cycle to a
 * CommandListener as integer commands posted through an Android Handler. connect builds a
 * NioSocketConnector with a codec chosen by serverType, blocks until the session opens and again
 * until it closes, then tears everything down under lock. It posts command 1 unless manualClose
 * marks the close as requested. send2 writes strings on the open session and restarts the idle
 * timer, whose runnable calls onDisconnected. The ConnectionCallback methods are empty here, and
 * BroadcastDiscovery overrides some of them. Outgoing text comes from the listener through
 * getConfig, and the nested codec classes frame the serverType 2 protocol.
 */
package app.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evratix.common.utils.MLog;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.AttributeKey;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import app.net.codec.HeartbeatScheduler;
import socket.callback.CommandListener;
import socket.callback.ConnectionCallback;

public class SocketClient implements ConnectionCallback{
    public String tag = "TRR";
    public CommandListener listener;//消息监听器
    /**
     * Set by connect on success and nulled in its finally block, so send2 does nothing unless a
     * connection is open.
     */
    public IoSession session = null;
    public NioSocketConnector connector = null;
    public String serverIp;
    public int serverPort;
    public String keepAliveMessage;
    public Handler handler;//处理器
    public HeartbeatScheduler idleTimer;
    public Lock lock = new ReentrantLock();
    /**
     * Static, so it is shared by every instance; true means the coming close was requested and
     * must not post command 1.
     */
    public static boolean manualClose = false;
    /**
     * True from the start of connect until its finally block; a second connect during that time
     * calls onTimeout and returns.
     */
    public boolean connecting = false;
    public int serverType = 1;
    /**
     * Local UDP port used by BroadcastDiscovery's socket; setListener replaces it with the
     * listener's value for key 33.
     */
    public int clientPort = 8000;
    private ServerMessageHandler messageHandler;
    public Context context;

    private IoFutureListener<WriteFuture> writeListener = new IoFutureListener<WriteFuture>() {
        @Override
        public void operationComplete(WriteFuture writeFuture) {
            if (MLog.isDebug)
                MLog.e(tag,"----发送完成 ---"+writeFuture.isWritten());
        }
    };

    public SocketClient(){
        if (idleTimer == null) {
            // The scheduler's runnable only calls onDisconnected, which is empty here and sends
            // the keep-alive message in BroadcastDiscovery.
            idleTimer = new HeartbeatScheduler(20, new Runnable() {
                @Override
                public void run() {
                    onDisconnected();
                }
            });
        }
        // The no-argument constructor binds this Handler to the constructing thread's looper, so
        // that thread must have one. Commands from notifyListener and messages from the message
        // handler run there.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Blocks for the whole life of the connection, so it is called from a worker thread, as
     * BroadcastDiscovery.onConnected does.
     */
    public void connect(String ip, int port, int serverType) {
        MLog.d(tag, "isconnect:" + connecting);
        if (connecting) {
            onTimeout();
            return;
        }
        try {
            connecting = true;
            connector = new NioSocketConnector();
            // A failed or timed-out connect makes getSession throw, so control lands in the catch;
            // the finally block still cleans up and posts command 1.
            connector.setConnectTimeoutMillis(60000L); // 连接超时
            connector.getSessionConfig().setUseReadOperation(false);

            messageHandler = new ServerMessageHandler(listener,handler);
            connector.setHandler(messageHandler);
            // Type 1 frames each message as a UTF-8 text line ending in CRLF, in both directions.
            // Type 2 adds logging and the length-prefix codec below. Any other value installs no
            // codec filter.
            if (serverType == 1) {
                TextLineCodecFactory factory = new TextLineCodecFactory(Charset.forName("UTF-8"), LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
                connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(factory));// 设置编码过滤器
            } else if (serverType == 2) {
                connector.getFilterChain().addLast("logger", new LoggingFilter());
                connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new StringEncoder("UTF-8"), new LengthPrefixDecoder("UTF-8")));
            }

            MLog.d(tag, "------>创建连接:["+ip+":"+port+"]");
            ConnectFuture connectFuture = connector.connect(new InetSocketAddress(ip,port));
            connectFuture.awaitUninterruptibly();// 等待连接创建成功
            session = connectFuture.getSession();// 获取会话
            // On success manualClose is cleared, so an earlier disconnect request cannot hide a
            // later unexpected drop, and onTimeout reports the connection.
            if(session.isConnected()){
                manualClose = false;
                onTimeout();
            }
            // Blocks until the session closes, whether the peer drops it, the network fails or
            // disconnect closes it.
            connectFuture.getSession().getCloseFuture().awaitUninterruptibly();// 等待连接断开
        } catch (Exception e) {
            e.printStackTrace();
            MLog.d(tag, "SocketError["+ip+":"+port+"]>>>");
        }finally {
            // The lock keeps this cleanup from running while disconnect's teardown is running.
            lock.lock();
            if (idleTimer != null) {
                try {
                    idleTimer.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            connecting = false;
            // session.getService() is the connector itself, so disposing it here covers the
            // connector. The else branch disposes the connector directly when no session was
            // obtained.
            if (session != null) {
                session.close(true);
                if (session.getService() != null) {
                    session.getService().dispose();
                }
                session = null;
            } else if (connector != null) {
                connector.dispose();
            }
            MLog.e(tag, "SocketConnect Finally end!");
            lock.unlock();

            // Command 1 goes out only for closes that did not come through disconnect; the flag is
            // then cleared for the next connection.
            if (!manualClose) {
                notifyListener(1, null);
            }
            manualClose = false;
        }
    }

    /**
     * Commands always reach the listener on the handler's thread; without a listener they are
     * dropped.
     */
    public void notifyListener(final int what,final Object obj){
        if (listener != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCommand(what,obj);
                }
            });
        }
    }

    /**
     * Unlike notifyListener, this calls the listener on the caller's own thread.
     */
    public void notifyMessage(String message){
        if (listener != null){
            listener.onMessage(message);
        }
    }

    @Override
    public void onStateChanged(int messageID) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onIdle(boolean keepAlive, boolean ownerClose, int keepAliveInterval) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * The listener maps a numeric key to text. Outgoing configuration strings, the keep-alive
     * message and clientPort all come from here, and the result is null without a listener.
     */
    public String getConfig(int key){
        if (listener != null){
            return listener.getActionName(key);
        }else {
            return null;
        }
    }

    public void sendConfig(int key){
        send2(getConfig(key));
    }

    /**
     * Without an open session the message is dropped silently. message must not be null, because
     * its length is logged before writing.
     */
    public void send2(String message){
        if (session == null) {
            return;
        }
        idleTimer.start();
        MLog.e("TRR", "开始长度:"+ message.length());
        MLog.e("TRR", "发送:"+ message);
        // the session queues the message behind any write still in progress
        session.write(message).addListener(writeListener);
    }

    /**
     * Call this before sendBroadcast or connect, so the message handler, the keep-alive text and
     * clientPort reflect this listener. getConfig(33) must return a decimal integer, or
     * Integer.valueOf throws.
     */
    public void setListener(CommandListener idleSocketMessageListener) {
        this.listener = idleSocketMessageListener;
        if (messageHandler != null){
            messageHandler.setListener(idleSocketMessageListener);
        }
        keepAliveMessage = getConfig(3);
        clientPort = Integer.valueOf(getConfig(33));
        MLog.e(tag, "CLIENT PORT:"+clientPort);
    }

    public static class StringEncoder extends ProtocolEncoderAdapter {
        private final String charset;

        public StringEncoder(String charset) {
            this.charset = charset;
        }

        @Override
        public void encode(IoSession session, Object message, ProtocolEncoderOutput out)
                throws Exception {

            // Starts at 16 KB and grows as needed; the flip makes the written buffer span exactly
            // the encoded bytes. Only the characters are encoded; unlike the decoder, no length
            // prefix is added.
            IoBuffer buffer = IoBuffer.allocate(16 * 1024).setAutoExpand(true);
            buffer.putString(message.toString(), Charset.forName(charset).newEncoder());
            buffer.flip();
            out.write(buffer);
        }
    }

    //TCP会分包 不知道一个消息的长度
    public static class LengthPrefixDecoder extends CumulativeProtocolDecoder {

        /**
         * Keying the context by session lets one decoder serve several sessions and resume a
         * partial message on the next call.
         */
        private final AttributeKey contextKey = new AttributeKey(getClass(),
                "context");

        private final String charset;

        public LengthPrefixDecoder(String charset) {
            this.charset = charset;
        }

        /**
         * Worked example: the chunk "000010ABCD" first stores six bytes and parses "000010" as 10.
         * It then copies four more bytes until position reaches 10, writes the whole "000010ABCD"
         * with the prefix included, and resets. If only "000010AB" arrives, count 8 is saved and
         * false is returned; the next call continues from there.
         */
        @Override
        public boolean doDecode(IoSession session, IoBuffer in,
                                ProtocolDecoderOutput out) throws Exception {

            // get the decoding context from the session, so we can keep
            // it between decoding operations.
            DecodeContext ctx = getContext(session);
            IoBuffer buffer = ctx.buffer;
            int count = ctx.getMessageCount();

            // copy all received bytes; the first 6 bytes hold the message length
            while (in.hasRemaining()) {
                // Stops at the end of the current message and leaves later bytes in in; returning
                // true lets the cumulative decoder call again for them.
                if (count >= 6 && buffer.position() >= ctx.getMessageLength()) {
                    // the current message is complete; leave the rest for the next one
                    break;
                }
                buffer.put(in.get());
                int next = count + 1;
                //we get the size of the message
                if (count == 5) {
                    buffer.flip();

                    byte[] bytes = new byte[6];
                    buffer.get(bytes);

                    try {
                        // decode the message length as a string so we can
                        // use Integer.parseInt to decode it.
                        int messageLength = Integer.parseInt(new String(bytes, charset));
                        // A length shorter than the six prefix bytes, such as "000003", is treated
                        // like non-digit text.
                        if (messageLength < bytes.length) {
                            throw new NumberFormatException("message length " + messageLength);
                        }
                        ctx.setMessageLength(messageLength);
                    } catch (NumberFormatException nfe) {
                        // Malformed message length, fall back to the input limit.
                        ctx.setMessageLength(in.limit());
                    }
                    // Limit the buffer to the size of the input.
                    buffer.limit(in.limit());
                }
                count = next;
            }
            ctx.setMessageCount(count);

            if (ctx.getMessageLength() == buffer.position()) {
                // Ok, now we have the whole message in the buffer, copy it to
                // a new byte array and pass it to the next filter in the chain.
                buffer.flip();

                // The string covers the buffer from 0 to its limit, so the prefix comes out
                // together with the body.
                byte[] bytes = new byte[buffer.limit()];
                buffer.get(bytes);
                out.write(new String(bytes, charset));
                // now reset the context so it can receive new messages.
                ctx.reset();

                return true;
            }

            return false;
        }

        private DecodeContext getContext(IoSession session) {
            DecodeContext ctx;
            ctx = (DecodeContext) session.getAttribute(contextKey);
            if (ctx == null) {
                ctx = new DecodeContext();
                session.setAttribute(contextKey, ctx);
            }
            return ctx;
        }

        /**
         * Per-session state kept between doDecode calls: the accumulating buffer, the number of
         * bytes stored for the current message, and its parsed length. reset empties all three
         * after a message is emitted.
         */
        public class DecodeContext {
            /** The buffer used to store the message we receive. */
            private final IoBuffer buffer;

            /** Number of bytes received for the current message */
            private int messageCount;

            /** This message length (bytes) */
            private int messageLength;

            public DecodeContext() {
                // Starts at 100 bytes and expands automatically for longer messages.
                buffer = IoBuffer.allocate(100).setAutoExpand(true);
                messageCount = 0;
                messageLength = 0;
            }

            public int getMessageCount() {
                return messageCount;
            }

            public int getMessageLength() {
                return messageLength;
            }

            public void reset() {
                buffer.clear();
                messageCount = 0;
                messageLength = 0;
            }

            public void setMessageCount(int messageCount) {
                this.messageCount = messageCount;
            }

            public void setMessageLength(int messageLength) {
                this.messageLength = messageLength;
            }

        }
    }

}
