package app.device.physics;

/**
 * Packages the bytes written to a link's output stream into the frame the interface expects.
 */
public interface OutputBufferWrapper {

	/** Whether written data is packaged; when not, it goes out as it is. */
	boolean isEnabled();

	/** The packaged frame for count bytes of buffer from offset. */
	byte[] wrap(byte[] buffer, int offset, int count);
}
