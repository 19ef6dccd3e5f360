package com.renvenix.socket;

import com.renvenix.socket.utils.RemoteConfig;

/**
 * Stand-in for the remote-diagnosis socket client: the link to the remote-diagnosis transfer server through
 * which a technician commands this device. That server and its protocol are not part of this tree, so the
 * client keeps the configuration it is given and never connects: what is sent is dropped and no server
 * message arrives.
 */
public class SocketClient {
    /** Library path of the vehicle software a remote session runs. */
    public static String diagLibPath;

    private static final SocketClient INSTANCE = new SocketClient();
    private RemoteConfig config;

    public static SocketClient getInstance() {
        return INSTANCE;
    }

    public void setConfig(RemoteConfig config) {
        this.config = config;
    }

    /** No server to reach: the client stays disconnected. */
    public void connect() {
    }

    /** Confirms a pairing to the server; not connected, so nothing goes out. */
    public void confirmConnection() {
    }

    /** Sends a message to the remote side; not connected, so it is dropped. */
    public void send(String message) {
    }

    public void disconnect() {
    }

    public void release() {
        config = null;
    }
}
