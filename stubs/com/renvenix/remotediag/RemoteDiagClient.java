package com.renvenix.remotediag;

/**
 * Stand-in for the web remote-diagnosis message client (accept, help request and exit messages to the
 * remote-diagnosis server, sent over com.renvenix.socket.SocketClient). The server and its message format
 * are not part of this tree, so, like the socket stand-in, the messages go nowhere.
 */
public class RemoteDiagClient {
    private static final RemoteDiagClient INSTANCE = new RemoteDiagClient();

    public static RemoteDiagClient getInstance() {
        return INSTANCE;
    }

    public void sendAcceptMessage(String sessionId, int messageRes, String serialNo, String carName) {
    }

    public void sendHelpRequest(String roomId, int messageRes, String serialNo, String carName) {
    }

    public void reportConnectFailed() {
    }

    public void sendExitWaitingMessage(String sessionId, int messageRes, String serialNo) {
    }

    public void sendExitMessage(String sessionId, int messageRes, String serialNo) {
    }
}
