package com.renvenix.socket.utils;

/**
 * Where and as whom a remote diagnosis connects: the transfer server (host, port), the session (serial number
 * or session id) with its key, and the user (id, name, mobile); reconnect marks a resumed session.
 */
public class RemoteConfig {
    public final String host;
    public final int port;
    public final String sessionId;
    public final String key;
    public final String userId;
    public final String userName;
    public final String mobile;
    public final boolean reconnect;

    public RemoteConfig(String host, int port, String sessionId, String key) {
        this(host, port, sessionId, key, null, null, null, false);
    }

    public RemoteConfig(String host, int port, String sessionId, String key, String userId, String userName,
                        String mobile, boolean reconnect) {
        this.host = host;
        this.port = port;
        this.sessionId = sessionId;
        this.key = key;
        this.userId = userId;
        this.userName = userName;
        this.mobile = mobile;
        this.reconnect = reconnect;
    }
}
