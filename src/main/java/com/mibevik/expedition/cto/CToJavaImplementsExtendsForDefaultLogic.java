/*
 * Passes the send buffer through unchanged after logging a debug line, as the default behavior of
 * CToJavaImplementsExtends.
 */
package com.mibevik.expedition.cto;

import com.evratix.common.utils.MLog;

public class CToJavaImplementsExtendsForDefaultLogic implements CToJavaImplementsExtends{
    private static final String TAG = CToJavaImplementsExtendsForDefaultLogic.class.getSimpleName();
    @Override
    public byte[] writeAndReadSendBufferWrapper(byte[] sendBuffer) {
        MLog.d(TAG,"default sendBuffer");
        return sendBuffer;
    }
}
