package com.renvenix.socket;

import com.renvenix.socket.utils.RemoteConfig;

import socket.callback.ByteDataCallback;

/**
 * Stand-in for the remote-diagnosis socket client: the link to the remote-diagnosis transfer server through
 * which a technician commands this device (the app copy calls it app.main.remote.DataRecorder's remote side).
 * That server and its protocol are not part of this tree, so the client never connects: what is sent is
 * dropped and no server message or data ever arrives.
 */
public class SocketClient {
    /** Library path of the vehicle software a remote session runs. */
    public static String diagLibPath;

    private static final SocketClient INSTANCE = new SocketClient();

    public static SocketClient getInstance() {
        return INSTANCE;
    }

    /** Where and as whom to connect; without a server there is nothing to connect to. */
    public void setConfig(RemoteConfig config) {
    }

    public void connect() {
    }

    /** Confirms a pairing to the server. */
    public void confirmConnection() {
    }

    /** Sends a message to the remote side. */
    public void send(String message) {
    }

    /** Relays bytes to the remote side. */
    public void write(byte[] data) {
    }

    /** The receiver of the bytes the remote side sends (none arrive). */
    public void setCallback(ByteDataCallback callback) {
    }

    public void reset() {
    }

    public void disconnect() {
    }

    public void release() {
    }
}
