package physics.stream;

import app.device.physics.OutputBufferWrapper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * <p>
 * Output stream that passes written data through the buffer wrapper before writing it to the underlying stream.
 * </p>
 */
public final class WrappingOutputStream extends PhysicsOutputStream {

    /**
     * Receives either the packaged bytes or the caller's bytes, never both for one write.
     */
    private OutputStream out;

    public WrappingOutputStream(final OutputStream out, final OutputBufferWrapper wrapper) {
        super(wrapper);
        this.out = out;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    /**
     * Routed through the three-argument write so a whole-array write is packaged like a ranged
     * one.
     */
    @Override
    public void write(byte[] unpackagedBuffer) throws IOException {
        write(unpackagedBuffer, 0, unpackagedBuffer.length);
    }

    @Override
    public void write(byte[] unpackagedBuffer, int offset, int count) throws IOException {
        Objects.requireNonNull(unpackagedBuffer, "wrapperBuffer is null");
        // Rejects a negative count or a range past the end; a negative offset is left to the
        // underlying stream or wrapper. Example: length 10, offset 8, count 3 fails since 10 - 8
        // is less than 3.
        if ((unpackagedBuffer.length - offset) < count || count < 0) {
            throw new IndexOutOfBoundsException("invalid offset or length");
        }
        if (this.wrapper != null && this.wrapper.isEnabled()) {
            // An enabled wrapper packages the data; the packaged buffer is written instead. Otherwise the data is written as is.
            final byte[] wrapperBuffer = this.wrapper.wrap(unpackagedBuffer, offset, count);
            // A wrapper that returns null is treated as an error rather than silently writing
            // nothing.
            Objects.requireNonNull(wrapperBuffer, "wrapperBuffer is null");
            out.write(wrapperBuffer, 0, wrapperBuffer.length);
        } else {
            out.write(unpackagedBuffer, offset, count);
        }
    }

    /**
     * Single bytes bypass the wrapper, so they are never packaged even when it is enabled.
     */
    @Override
    public void write(int textBufOrNewData) throws IOException {
        out.write(textBufOrNewData);
    }
}
