/*
 * Receives a ready buffer together with its size and sample rate.
 */
package video.callback;

import java.nio.ByteBuffer;

public interface BufferListener {
    void onBufferReady(ByteBuffer buffer, int size, int sampleRate);
}
