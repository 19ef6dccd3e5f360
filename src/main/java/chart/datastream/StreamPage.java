/*
 * Describes one page of charts: which big table it belongs to, the index of its first stream and
 * how many streams it holds. Its position in the list is set separately through setPageIndex, and
 * it stays 0 until then. Subclasses build the page view and bind data to it, and reset does
 * nothing unless overridden.
 */
package chart.datastream;

import android.view.View;

/**
 * 视图模型
 * <p>
 * @description 一页图表的视图模型
 * <p>
 */
public abstract class StreamPage {
    /**
     * 大表索引
     */
    private int bigPageIndex;
    /**
     * 起始流索引
     */
    public int startIndex;
    /**
     * 图表数量
     */
    public int streamCount;
    /**
     * 该页在列表中的索引
     */
    private int pageIndex;

    public StreamPage(int bigPageIndex, int startIndex, int streamCount) {
        this.bigPageIndex = bigPageIndex;
        this.startIndex = startIndex;
        this.streamCount = streamCount;
    }

    public int getBigPageIndex() {
        return bigPageIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getStreamCount() {
        return streamCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * @description 重置该页，默认不做处理
     */
    public void reset() {
    }

    /**
     * @description 创建该页的视图
     */
    public abstract View createView();

    /**
     * @description 绑定数据
     */
    public abstract void bindData();
}
