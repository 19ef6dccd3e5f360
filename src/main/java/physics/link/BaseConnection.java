package physics.link;

import java.io.OutputStream;

/**
 * One physical link to the vehicle interface (Bluetooth, Wi-Fi, serial or USB). A command frame is
 * written to its output stream; the interface's reply is kept as a hex string until read.
 */
public interface BaseConnection {

	/** The last reply of the interface, as a hex string; empty when none has come. */
	String getDeviceName();

	String getCommand();

	/** Stores a reply (or clears it with ""); isSupportSelfSend marks it as sent by the link itself. */
	void setCommand(String command, boolean isSupportSelfSend);

	/** True while a sender waits for the reply; the link clears it when a reply has come. */
	boolean getCommand_wait();

	/** Whether a sender waits for the reply to its command. */
	void setCommand_wait(boolean wait);

	void setCommandStatus(boolean status);

	OutputStream getOutputStream();

	/** Link state; 3 = connected. */
	int getState();

	/** Closes the link and stops its reading. */
	void closeDevice();
}
