/*
 * Adapts any InputStream to the PhysicsInputStream type by forwarding each read, available and
 * close call unchanged to the stream it holds.
 */
package physics.stream;

import java.io.IOException;
import java.io.InputStream;

public final class WrappedInputStream extends PhysicsInputStream {

	/**
	 * Set once in the constructor; a null stream makes every call throw NullPointerException.
	 */
	private InputStream in;

	public WrappedInputStream(final InputStream in) {
		this.in = in;
	}

	@Override
	public int available() throws IOException {
		return in.available();
	}

	@Override
	public void close() throws IOException {
		in.close();
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		return in.read(buffer);
	}

	@Override
	public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
		return in.read(buffer, byteOffset, byteCount);
	}

	@Override
	public int read() throws IOException {
		return in.read();
	}
}
