package com.renvenix.diagnose.Activity.diagnose.datastream;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The running data stream of the diagnosis, as the data stream pages see it: DiagnoseDataListener hands it each frame
 * the engine sends; while pages are registered it keeps each stream's values (the graphs' points) and hands the
 * frame on to them. The range a page shows goes back to the engine's refresh reply (DiagnoseProcessInfoUtil).
 */
public class DataStreamManager implements DataStreamPresenter {
    private static DataStreamManager instance;
    private final List<DataStreamView> views = new ArrayList<>();
    private final List<ArrayList<BasicDataStreamBean>> histories = new ArrayList<>();
    private long frames;
    private int page;

    public static synchronized DataStreamManager getInstance() {
        if (instance == null) {
            instance = new DataStreamManager();
        }
        return instance;
    }

    public synchronized void register(DataStreamView view) {
        if (views.isEmpty()) {
            close();
        }
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public synchronized void unregister(DataStreamView view) {
        views.remove(view);
    }

    /** The values kept so far are dropped: the next frame starts the graphs anew. */
    public synchronized void close() {
        histories.clear();
        frames = 0;
    }

    /** The pages record nothing themselves: a recording is the diagnosis' own (DiagnoseRunningInfo.isDatastreamRecord). */
    public boolean isRecording() {
        return false;
    }

    /** A frame of the data stream, one bean a stream in the engine's order. */
    public void onDataStream(List<BasicDataStreamBean> frame) {
        List<DataStreamView> receivers;
        long time;
        synchronized (this) {
            if (views.isEmpty() || frame == null || frame.isEmpty()) {
                return;
            }
            if (histories.size() != frame.size()) { // other streams: their values start anew
                close();
                for (int i = 0; i < frame.size(); i++) {
                    histories.add(new ArrayList<BasicDataStreamBean>());
                }
            }
            for (int i = 0; i < frame.size(); i++) {
                histories.get(i).add(frame.get(i));
            }
            time = frames++;
            receivers = new ArrayList<>(views);
        }
        for (DataStreamView view : receivers) {
            view.onDataUpdated(time, frame);
            view.onDataReceived(time, histories, frame, null);
        }
    }

    @Override
    public void setSelectionRange(int start, int end) {
        DiagnoseProcessInfoUtil.getInstance().setVisiblePosition(start, end, true);
    }

    @Override
    public synchronized void selectPage(int page) {
        if (page != this.page) { // the engine sends another page's streams
            close();
        }
        this.page = page;
    }
}
