package physics.callback;

/**
 * <p>Title: DataCallback.java<／p>
 * <p>Description: 读取数据回调接口.<／p>
 **/
public interface DataCallback {

    /**
     * Called with each block of data read from the connection.
     */
    void onData(byte[] data);
}
