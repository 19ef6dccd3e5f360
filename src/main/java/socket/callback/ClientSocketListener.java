/*
 * Client connection contract with status queries, start and stop control, and callbacks for a MINA
 * session's creation, for errors carrying a code, and for decoded packets.
 */
package socket.callback;

import com.renvenix.socket.model.PackageData;

import org.apache.mina.core.session.IoSession;

public interface ClientSocketListener {

    int getStatus();

    boolean isRunning();

    boolean isConnected();

    void start();

    void stop();

    void onSessionCreated(IoSession session);

    void onSessionError(IoSession session, int errorCode);

    void onDataReceived(IoSession session, PackageData pack);
}
