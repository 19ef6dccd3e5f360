package com.renvenix.physics.device;

import java.io.OutputStream;

/**
 * A link to the vehicle interface (Bluetooth, Wi-Fi, serial port): commands are written to its output
 * stream, and the reply its reader takes is kept as hex text for getCommand.
 */
public interface CommandSender {

    OutputStream getOutputStream();

    /** The last reply read from the device, as hex text. */
    String getCommand();

    void setCommand(String command);

    /** Sets the reply text (callers clear it with "" before a new request). */
    void setCommand(String command, boolean flag);

    /** True while a sender waits for the reply. */
    boolean getCommand_wait();

    void setCommand_wait(boolean wait);

    /** Whether replies go to the diagnosis (true) or to another reader such as a TPMS tool (false). */
    void setCommandStatus(boolean status);

    /** True when the device streams for a remote diagnosis client. */
    boolean getIsRemoteClientDiagnoseMode();

    void closeDevice();

    /** Closes the physical link only. */
    void physicalCloseDevice();
}
