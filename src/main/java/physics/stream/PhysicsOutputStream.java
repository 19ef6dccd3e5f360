package physics.stream;

import app.device.physics.OutputBufferWrapper;

import java.io.OutputStream;

/**
 * <p>
 * Base class for the output streams of a physical connection; holds the wrapper applied to written data.
 * </p>
 */
public abstract class PhysicsOutputStream extends OutputStream {

	/**
	 * May be null; subclasses must then write data without packaging it.
	 */
	public OutputBufferWrapper wrapper;

	public PhysicsOutputStream(final OutputBufferWrapper wrapper) {
		this.wrapper = wrapper;
	}

}
