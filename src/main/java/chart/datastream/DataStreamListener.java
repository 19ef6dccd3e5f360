package chart.datastream;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据流更新监听
 */
public interface DataStreamListener {
    /**
     * 数据更新，不包含大表数据
     * @param timestamp 当前时间戳
     * @param streamList 当前更新的数据
     */
    void onStreamData(long timestamp, List<BasicDataStreamBean> streamList);

    /**
     * 数据更新，仅更新大表数据
     * @param timestamp 当前时间戳
     * @param bigDataList 当前更新的数据
     * @param bigDataSetList 当前大表的信息
     * @param map 附加信息
     */
    void onBigPageData(long timestamp, List<ArrayList<BasicDataStreamBean>> bigDataList, List<BasicDataStreamBean> bigDataSetList, SerializableMap map);
}
