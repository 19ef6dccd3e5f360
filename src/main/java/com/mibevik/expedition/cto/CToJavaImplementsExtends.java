package com.mibevik.expedition.cto;

/** Hands the native side's send buffer to Java for writing and returns what is read back. */
public interface CToJavaImplementsExtends {
    byte[] writeAndReadSendBufferWrapper(byte[] sendBuffer);
}
