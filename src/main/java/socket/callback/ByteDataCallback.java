/*
 * Callback that receives a chunk of raw bytes read from a data stream.
 */
package socket.callback;

/**
 * description: 接收数据流回调
 */
public interface ByteDataCallback {
    void onBytesReceived(byte[] bytes);
}
