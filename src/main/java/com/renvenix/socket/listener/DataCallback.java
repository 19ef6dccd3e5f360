/*
 * Single-method callback that passes a raw byte array to its implementer.
 */
package com.renvenix.socket.listener;

public interface DataCallback {
    void onData(byte[] data);
}
