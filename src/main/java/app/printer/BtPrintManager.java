/*
 * Keeps one Bluetooth serial connection to a printer inside a lazily created singleton.
 * connectPrinter2 reads the bonded devices, opens an RFCOMM socket to the first address collected
 * and keeps that socket's streams. writeData sends raw bytes over those streams, and releasePrint2
 * closes the socket. A write goes out only while the socket exists and reports itself connected,
 * so writes made before a successful connect or after a release are dropped without any error.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;

import com.evratix.common.utils.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BtPrintManager {
    public static String TAG = "BtPrintManager";
    private static BtPrintManager instance;
    /**
     * Addresses of the bonded devices from the latest connect attempt, emptied at the start of
     * each attempt; only the first entry is used.
     */
    private List<String> strlist = new ArrayList<>();
    private static Context mContext;
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothDevice mBluetoothDevice = null;
    private BluetoothSocket mBluetoothSocket = null;
    public Set<BluetoothDevice> pairedDevices = null;
    private OutputStream outputStream;
    private InputStream inputStream;
    private boolean isInit = false;
    private Bitmap labelLogo = null;
    private Bitmap billQrImage = null;
    /**
     * Standard Serial Port Profile UUID, used to request the serial-port RFCOMM service on the
     * chosen device.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");//蓝芽

    private BtPrintManager() {

    }

    public static BtPrintManager getInstance() {
        if (instance == null) {
            synchronized (BtPrintManager.class) {
                if (instance == null) {
                    instance = new BtPrintManager();
                }
            }
        }
        return instance;
    }

    /**
     * If the adapter is off, the method only asks for it to be turned on and returns without
     * connecting, so the caller must call again once Bluetooth is up.
     */
    public void connectPrinter2() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            MLog.d(TAG, "connectPrinter()，mBluetoothAdapter = null");
            return;
        }
        //打开了蓝牙
        if (mBluetoothAdapter.isEnabled()) {
            String mName = mBluetoothAdapter.getName();
            MLog.d(TAG, "getName = " + mName);
            //获取已配对蓝牙设备
            pairedDevices = mBluetoothAdapter.getBondedDevices();
            while (strlist.size() > 0) {
                strlist.remove(0);
            }
            // With no bonded devices it returns before touching mBluetoothSocket, so a socket
            // opened earlier stays in place.
            if (pairedDevices.size() == 0) {
                MLog.d(TAG, "connectPrinter()，pairedDevices.size == 0");
                return;
            }

            for (BluetoothDevice device : pairedDevices) {
                String bondAddress = device.getAddress();
                strlist.add(bondAddress);
                MLog.d(TAG, "device name: " + device.getName() +
                        " address: " + device.getAddress());
            }

            // Takes the first address in the Set's iteration order, so with several bonded devices
            // the choice depends on that order alone.
            String temString = strlist.get(0);
            MLog.d(TAG, "temString = " + temString +
                    ", mBluetoothDevice = " + mBluetoothDevice);

            mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(temString);
            try {
                mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                // connect() blocks until the link is up or throws IOException; the exception is
                // only logged, and the streams from any earlier connection stay assigned.
                mBluetoothSocket.connect();
                MLog.d(TAG, "mBluetoothDevice = " + mBluetoothDevice +
                        ", mBluetoothSocket = " + mBluetoothSocket);
                // The streams are replaced only when the new socket reports connected; otherwise
                // writeData sees a disconnected socket and sends nothing.
                if (mBluetoothSocket.isConnected()) {
                    inputStream = mBluetoothSocket.getInputStream();
                    outputStream = mBluetoothSocket.getOutputStream();
                    MLog.d(TAG, "connectPrinter（），蓝牙BluetoothSocket已经建立连接");
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                MLog.d(TAG, "connectPrinter（），IOException == " + e1.getMessage());
            }
        } else {
            MLog.d(TAG, "connectPrinter()，蓝牙未打开");
            // enable() only starts turning Bluetooth on and returns at once; no connection is
            // attempted in this call.
            mBluetoothAdapter.enable();
        }
    }
    //释放蓝牙
    public void releasePrint2() {
        // The socket is cleared even when close throws. The streams stay assigned, but writeData
        // checks the socket first, so they are not written to afterwards.
        mBluetoothAdapter = null;
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.close();
                mBluetoothSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
                MLog.d(TAG, "releasePrint()，IOException ：", e);
                mBluetoothSocket = null;
            }
        }
    }
    /**
     * Synchronized, so concurrent callers cannot interleave their bytes within one write. An
     * IOException tears the connection down through releasePrint2, and later writes do nothing
     * until connectPrinter2 succeeds again.
     */
    public synchronized void writeData(byte[] data) {
        if (mBluetoothSocket != null && mBluetoothSocket.isConnected()) {
            if (outputStream != null) {
                try {
                    outputStream.write(data);
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    releasePrint2();
                }
            }
        }
    }

}
