package app.core.link.bluetooth;

import android.content.Context;

import com.renvenix.physics.utils.HexUtils;

import java.util.UUID;

import physics.link.AssistsMatcher;

/** The Bluetooth link to the TPMS gun (SyteVex), on the gun's service; its device name is its serial number. */
public class TpmsGunDevice extends BluetoothConnection {
    /** Header of the gun's status response frame (bytes 7 to 11). */
    private static final int STATUS_HEADER_END = 12;
    private AssistsMatcher matcher;

    public TpmsGunDevice(Context context, boolean fixMode, String serialNo, String serviceUuid) {
        super(context, serialNo, UUID.fromString(serviceUuid));
    }

    public boolean isConnected() {
        return getState() == STATE_CONNECTED;
    }

    /** With a matcher set, only received frames it accepts (a frame too short for the status header is none) are taken as the gun's reply. */
    public void setAssitsPhysicsMatcher(AssistsMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public void setCommand(String command, boolean isSupportSelfSend) {
        if (matcher != null && !isSupportSelfSend && command != null) {
            byte[] frame = HexUtils.hexToBytes(command);
            if (frame.length < STATUS_HEADER_END || !matcher.matches(frame, 0, frame.length)) {
                return;
            }
        }
        super.setCommand(command, isSupportSelfSend);
    }
}
