package app.core.link;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import app.core.link.bluetooth.BluetoothConnection;
import app.core.link.bluetooth.TpmsGunDevice;
import physics.link.BaseConnection;

/**
 * Keeps the state of the link to the vehicle interface (one per app).
 */
public class ConnectionManager {
    private static ConnectionManager instance;

    /** Old (classic) Bluetooth mode of the 98926/98914/98915 interfaces, and the device it was set for. */
    private boolean oldBleMode;
    private String bleDeviceName;

    /** The link the app talks through; null while no interface is connected. */
    private BaseConnection connection;

    private Context context;
    /** How the interface is linked: -1 none, 0 Bluetooth, 1 Wi-Fi, 2 serial port, 3 USB. */
    private int linkMode = -1;
    /** Set while the link is dropped to be opened in another mode (until the next connect). */
    private boolean needChangeLinkMode;
    /** Set while the interface resets (its wait dialog may be up). */
    private boolean resetState;
    private boolean reconnectFlag;
    private boolean notQuitCar;
    private boolean dialogShowing;
    private Dialog waitDialog;
    private boolean bluetoothSeeking;
    private Dialog bluetoothSeekerDialog;
    private boolean reconnecting;
    private boolean labelConnecting;
    private boolean forceStop;
    private boolean deviceReady;
    private boolean autoReconnect = true;
    /** Which device the connect screen links (kept across its restarts). */
    private int deviceId;
    /** 1 while the firmware fix screen links the interface (its connect broadcast starts the fix). */
    private int fixSubMode;
    /** The TPMS guns linked besides the interface. */
    private final List<TpmsGunDevice> tpmsDevices = new ArrayList<>();

    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void setOldBleMode(boolean oldBleMode, String deviceName) {
        this.oldBleMode = oldBleMode;
        this.bleDeviceName = deviceName;
    }

    public BaseConnection getConnection() {
        return connection;
    }

    /**
     * The link to the interface called deviceName: the current one, or a new Bluetooth link when
     * bluetooth is asked for and none is open.
     */
    public BaseConnection getConnection(Context context, boolean bluetooth, String deviceName) {
        if (connection == null && bluetooth) {
            connection = new BluetoothConnection(context, deviceName);
        }
        return connection;
    }

    /** Whether the interface works in the old (classic) Bluetooth mode set by setOldBleMode. */
    public boolean isCompatMode() {
        return oldBleMode;
    }

    /** Stops waiting for replies on the current link; the link stays open. */
    public void stopCommunication() {
        if (connection != null) {
            connection.setCommand_wait(false);
        }
    }

    /** Closes the current link and forgets it. */
    public void closeConnection() {
        if (connection != null) {
            connection.closeDevice();
        }
        connection = null;
    }

    /** Forgets a lost link without closing it, so the next connect starts anew. */
    public void resetConnection() {
        connection = null;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Opens the link to the saved interface (serialNo): the Bluetooth link, the only one there is.
     * The mode change that disconnectLink began ends here. The link is the same in fix mode (isFix).
     */
    public BaseConnection connect(Context context, boolean isFix) {
        init(context);
        needChangeLinkMode = false;
        linkMode = 0;
        return getConnection(context, true, PreferenceHelper.getInstance(context).getString("serialNo"));
    }

    /** Opens the link to the saved interface again and connects it. */
    public void reconnect() {
        if (context == null) {
            return;
        }
        BaseConnection c = connect(context, false);
        if (c instanceof BluetoothConnection && c.getState() == BluetoothConnection.STATE_NONE) {
            ((BluetoothConnection) c).resumeConnection(((BluetoothConnection) c).getDeviceName(), "");
        }
    }

    /** Drops the current link to open it in another mode (the next connect). */
    public void disconnectLink() {
        needChangeLinkMode = true;
        closeConnection();
    }

    /** Whether the USB device just attached (intent of USB_DEVICE_ATTACHED) is there to link to. */
    public boolean handleUsbAttached(Context context, Intent intent) {
        return intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) != null;
    }

    /** Whether the phone is on Ethernet, where the link waits before it connects. */
    public boolean shouldDelayEthernet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_ETHERNET;
    }

    /** Whether the wired headset mode holds (reported as link mode 4 over USB). */
    public boolean isAlternateLink(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.isWiredHeadsetOn();
    }

    /** Whether the Bluetooth headset mode holds (reported as link mode 4 over USB). */
    public boolean isSecondaryAlternateLink(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.isBluetoothScoOn();
    }

    /**
     * The link a connect (isFix: for the firmware fix) will open to the interface deviceName:
     * 0 Bluetooth, picked by the user, 1 Wi-Fi, 2 serial port. Bluetooth is the only link there is.
     */
    public int chooseLink(boolean isFix, Context context, String deviceName) {
        return 0;
    }

    /** The serial number of the linked interface (the link's device name), null with no link. */
    public String getSerialNo() {
        return connection == null ? null : connection.getDeviceName();
    }

    public int getFixSubMode() {
        return fixSubMode;
    }

    public void setFixSubMode(int fixSubMode) {
        this.fixSubMode = fixSubMode;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public boolean isNeedChangeLinkMode() {
        return needChangeLinkMode;
    }

    public boolean isUsbLinked() {
        return linkMode == 3 && connection != null && connection.getState() == BluetoothConnection.STATE_CONNECTED;
    }

    /** Whether the interface link is the TPMS gun itself. */
    public boolean isTpmsLinked() {
        return connection instanceof TpmsGunDevice;
    }

    public List<TpmsGunDevice> getTpmsDevices() {
        return tpmsDevices;
    }

    /** Whether a TPMS gun is linked. */
    public boolean isSyteVexConnected() {
        for (TpmsGunDevice device : tpmsDevices) {
            if (device.getState() == BluetoothConnection.STATE_CONNECTED) {
                return true;
            }
        }
        return false;
    }

    public boolean isConnecting() {
        return connection != null && connection.getState() == BluetoothConnection.STATE_CONNECTING;
    }

    public void setResetState(boolean resetState) {
        this.resetState = resetState;
    }

    public boolean isWaiting() {
        return resetState;
    }

    public void setReconnectFlag(boolean reconnectFlag) {
        this.reconnectFlag = reconnectFlag;
    }

    public boolean isPendingConnect() {
        return reconnectFlag;
    }

    public void setNotQuitCarFlag(boolean notQuitCar) {
        this.notQuitCar = notQuitCar;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public Dialog getWaitDialog() {
        return waitDialog;
    }

    public void setWaitDialog(Dialog waitDialog) {
        this.waitDialog = waitDialog;
    }

    public boolean isBluetoothSeeking() {
        return bluetoothSeeking;
    }

    public void setBluetoothSeeking(boolean bluetoothSeeking) {
        this.bluetoothSeeking = bluetoothSeeking;
    }

    public Dialog getBluetoothSeekerDialog() {
        return bluetoothSeekerDialog;
    }

    public void setBluetoothSeekerDialog(Dialog bluetoothSeekerDialog) {
        this.bluetoothSeekerDialog = bluetoothSeekerDialog;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    public boolean isLabelConnecting() {
        return labelConnecting;
    }

    public void setLabelConnecting(boolean labelConnecting) {
        this.labelConnecting = labelConnecting;
    }

    public void setForceStop(boolean forceStop) {
        this.forceStop = forceStop;
    }

    public boolean isDeviceReady() {
        return deviceReady;
    }

    public void setDeviceReady(boolean deviceReady) {
        this.deviceReady = deviceReady;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /** Drops the link state: the next getInstance starts with no link and the default mode. */
    public void release() {
        instance = null;
    }
}
