package com.renvenix.utils.scroller;

/**
 * 滑动监听接口
 */
public interface ScrollListener {

    /**
     * 滑动监听
     *
     * @param first          第一项
     * @param firstVisiblePx 第一项可见px
     */
    void onScroll(float first, int firstVisiblePx);

    /**
     * 选中项更新回调
     *
     * @param position 更新到达的section位置
     */
    void onPageSelected(int position);

}
