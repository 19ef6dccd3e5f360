package com.renvenix.diagnosemodule.utils;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamInfoBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamValueBean;

import java.util.ArrayList;

/**
 * The process of the running diagnosis: the systems diagnosed so far, and the user-defined data stream
 * list with the items the screen shows (visible page, graph selection), from which the replies of
 * command 82 are built: a status byte, then the count and the indexes (two bytes each) to refresh.
 */
public class DiagnoseProcessInfoUtil {
    private static final DiagnoseProcessInfoUtil INSTANCE = new DiagnoseProcessInfoUtil();
    private final ArrayList<BasicSystemStatusBean> arSysData = new ArrayList<>();
    private final ArrayList<BasicDataStreamBean> dataStreams = new ArrayList<>();
    private ArrayList<Integer> graphIndexes = new ArrayList<>();
    private int visibleStart;
    private int visibleEnd = Integer.MAX_VALUE;

    public static DiagnoseProcessInfoUtil getInstance() { return INSTANCE; }

    public void clearAllSystemData() {
        arSysData.clear();
    }

    public ArrayList<BasicSystemStatusBean> getArSysData() { return arSysData; }

    public void setDefDataStreamInfoBean(BasicDefDataStreamInfoBean info) {
        dataStreams.clear();
        for (BasicDefDataStreamBean item : info.getArrDs()) dataStreams.add(item.toDataStreamBean());
        visibleStart = 0;
        visibleEnd = dataStreams.size();
        graphIndexes = new ArrayList<>();
    }

    /** The values of a refresh, laid on the data stream list set by setDefDataStreamInfoBean. */
    public ArrayList<BasicDataStreamBean> setValueInfoForNewDataStream(ArrayList<BasicDefDataStreamValueBean> values) {
        return dataStreams;
    }

    public void setVisiblePosition(int start, int end, boolean refresh) {
        visibleStart = start;
        visibleEnd = end;
    }

    public void setRefForGrapShow(ArrayList<Integer> indexes) {
        graphIndexes = new ArrayList<>(indexes);
    }

    /** Reply to the whole list: status, then every index. */
    public byte[] getReturnForDSAllInfor(int status, int flag) {
        ArrayList<Integer> all = new ArrayList<>();
        for (int i = 0; i < dataStreams.size(); i++) all.add(i);
        return reply((byte) (status | flag << 4), all);
    }

    /** Reply to a refresh: recording asks for every item, otherwise the visible page and the graph ones. */
    public byte[] getRefDsRet(boolean datastreamRecord, boolean recording) {
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < dataStreams.size(); i++) {
            if (datastreamRecord || recording || (i >= visibleStart && i < visibleEnd) || graphIndexes.contains(i)) {
                indexes.add(i);
            }
        }
        return reply((byte) 0, indexes);
    }

    private static byte[] reply(byte status, ArrayList<Integer> indexes) {
        byte[] out = new byte[3 + indexes.size() * 2];
        out[0] = status;
        out[1] = (byte) (indexes.size() >> 8);
        out[2] = (byte) indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            out[3 + 2 * i] = (byte) (indexes.get(i) >> 8);
            out[4 + 2 * i] = (byte) (int) indexes.get(i);
        }
        return out;
    }
}
