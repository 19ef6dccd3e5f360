package app.core.link.data;

/**
 * What an analysis creator reads from the interface's reply to a command frame: whether the reply
 * is a valid answer to that command, and its data area.
 */
public class AnalysisData {
    private final boolean success;
    private final byte[] data;

    public AnalysisData(boolean success, byte[] data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    /** The data area of the reply (after the command word, before the check byte). */
    public byte[] getData() {
        return data;
    }
}
