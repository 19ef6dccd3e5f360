/*
 * Collects DPU command bytes by passing each write to the base stream while holding this object's
 * monitor.
 */
package com.renvenix.physics.utils.stream;

import com.renvenix.physics.utils.CommandStreamBase;

/**
 * DPU 命令流解析
 */
public class DpuCommandStream extends CommandStreamBase {

    private final static String STREAM_NAME = "DPUCommandStream";

    private final byte[] FRAME_HEADER = new byte[] { (byte) 0x55, (byte) 0xAA, (byte) 0xF8, (byte) 0xF0 };

    public DpuCommandStream() {
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int count) {
        super.write(buffer, offset, count);
    }

    public DataFrame getFrame() {
        synchronized (this) {
            // 帧解析尚未实现
        }
        return null;
    }

}
