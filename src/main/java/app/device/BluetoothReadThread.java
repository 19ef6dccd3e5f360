/*
 * Runs a background loop that turns device replies into payloads for a Handler. Every 300 ms it
 * reads the connection's stored command as a hex string and accepts it only when it answers the
 * current order. It passes the accepted reply, with the order, to the analysis creator and strips
 * a two-byte header from the result. The remaining bytes go to the handler as message 0. The
 * connection's command state is reset before polling, after each delivered payload and on any
 * exception, and an exception also ends the loop. Another thread ends the loop normally by calling
 * stopReading.
 */
package app.device;

import android.os.Handler;
import android.text.TextUtils;

import com.evratix.common.utils.MLog;

import app.frame.codec.CreatorFactory;
import com.renvenix.physics.utils.HexUtils;
import physics.link.BaseConnection;

public class BluetoothReadThread extends Thread {
    private Handler handler;
    private BaseConnection physics;
    private byte[] order;

    /**
     * Volatile so a stopReading call from another thread is seen by the loop. run sets it back to
     * false on entry, so a stop requested before run starts is discarded.
     */
    private volatile boolean stopped;

    public BluetoothReadThread(Handler handler, BaseConnection physics, byte[] order) {
        this.physics = physics;
        this.handler = handler;
        this.order = order;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setOrder(byte[] order) {
        this.order = order;
    }

    public void setPhysics(BaseConnection physics) {
        this.physics = physics;
    }

    public void stopReading() {
        this.stopped = true;
    }

    @Override
    public void run() {
        // Without a connection the thread ends at once and the stop flag is left unchanged.
        if (physics == null) {
            return;
        }

        stopped = false;

        // This reset pair runs before the first poll. The same pair runs again after each
        // delivered payload and in the catch block.
        physics.setCommand_wait(true);
        physics.setCommand("", true);

        while(!this.isStopped()) {
            try {
                String backOrder;
                try {
                    // An interrupt is only logged and the loop keeps going, so only stopReading or
                    // an exception ends the thread.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                backOrder = physics.getCommand();

                MLog.e("ykw","ReadByteSytevexData backOrder:"+backOrder);
                // A null or empty reply is skipped and the next round polls again.
                if (!TextUtils.isEmpty(backOrder)) {
                    byte[] request = HexUtils.hexToBytes(backOrder);
                    MLog.e("ykw",String.format("writeDPUCommand sendOrder[6]=%x request[6]=%x ", this.order[6], request[6]));
                    // A reply is accepted only when its byte 6 equals the order's byte 6 and its
                    // bytes 7 and 8 are 0x67 and 0x01. A reply shorter than 9 bytes throws an
                    // index exception, which the outer catch turns into a stop.
                    if (this.order[6] == request[6] && request[7] == 0x67 && request[8] == 0x01) {
                        byte[] receiverBuffer = CreatorFactory.createAnalysisCreator().analyze(this.order, request).getData();
                        MLog.e("ykw","receiverBuffer:"+HexUtils.toHexString(receiverBuffer));

                        // Only results of at least 3 bytes that start with 'a' and 0x2c are
                        // forwarded. Any other result is dropped, and the command reset below does
                        // not run for it.
                        if (receiverBuffer != null && receiverBuffer.length > 2 && receiverBuffer[0] == 'a' && receiverBuffer[1] == 0x2c) {
                            // drop the two header bytes
                            byte[] sendDiagSoftData = new byte[receiverBuffer.length - 2];
                            int index = 0;
                            // The bound works out to receiverBuffer.length, so i runs from 2 to
                            // length-1. For example, a 5-byte buffer copies bytes 2, 3 and 4 into
                            // the 3-byte array.
                            for (int i = 2; i < receiverBuffer.length + 2 - 2; i++) {
                                sendDiagSoftData[index] = receiverBuffer[i];
                                index++;
                            }
                            MLog.e("ykw","给TPMS传的处理后的蓝牙数据 sendDiagSoftData:"+HexUtils.toHexString(sendDiagSoftData));
                            // The payload is sent as the message's obj with what 0, and it is
                            // handled on the handler's thread.
                            handler.obtainMessage(0, sendDiagSoftData).sendToTarget();

                            physics.setCommand_wait(true);
                            physics.setCommand("", true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a bad hex string or a short reply, stops the loop after
                // the reset below.
                stopped = true;

                physics.setCommand_wait(true);
                physics.setCommand("", true);
            }
        }

        MLog.e("ykw","线程结束 ReadByteSytevexData end。。。。");
    }
}
