package chart.datastream;

/**
 * The data stream being shown and recorded by a data stream page; none (null) while no such page
 * runs, and then the diagnosis keeps its own record flag.
 */
public class DataStreamManager {
    private static DataStreamManager instance;
    private boolean recording;

    public static DataStreamManager getInstance() {
        return instance;
    }

    public boolean isRecording() {
        return recording;
    }
}
