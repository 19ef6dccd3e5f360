package com.renvenix.diagnose.Activity.diagnose.datastream;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A data stream page registered with DataStreamManager: it is handed each frame of the running data stream.
 */
public interface DataStreamView {
    /** The newest frame; time counts the frames since the page registered. */
    void onDataUpdated(long time, List<BasicDataStreamBean> dataStreams);

    /** Each stream's values so far (one list a stream, oldest first) and the newest frame. */
    void onDataReceived(long time, List<ArrayList<BasicDataStreamBean>> histories,
                        List<BasicDataStreamBean> frame, SerializableMap titles);

    boolean isReadOnly();
}
