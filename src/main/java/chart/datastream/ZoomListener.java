package chart.datastream;

/**
 * 图表回调接口
 */
public interface ZoomListener {
    /**
     * 滚动改变回调
     */
    void onScroll(int offset);

    /**
     * 范围改变回调
     */
    void onRangeChanged(int animate, int toLatest);
}
