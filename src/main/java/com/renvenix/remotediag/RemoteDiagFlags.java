package com.renvenix.remotediag;

/** Whether the web remote diagnosis is on; while it is, stopping a diagnosis also ends the remote session. */
public class RemoteDiagFlags {
    public static boolean webRemoteEnabled = false;
}
