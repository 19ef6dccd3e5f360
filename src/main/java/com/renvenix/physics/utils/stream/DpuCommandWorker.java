/*
 * Runs DPU command handling over the given input and output streams; each override only calls the
 * DiagnoseStreamHandler method it replaces.
 */
package com.renvenix.physics.utils.stream;

import com.renvenix.physics.device.CommandSender;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * DPU命令 流式处理 请求 + handle
 */
public class DpuCommandWorker extends DiagnoseStreamHandler {

    public DpuCommandWorker(CommandSender commandSender, InputStream is, OutputStream os) {
        super(commandSender, is, os);
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    @Override
    public void run() {
        super.run();
    }

    @Override
    public void cancel2() {
        super.cancel2();
    }

}
