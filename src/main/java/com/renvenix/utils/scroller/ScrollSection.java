package com.renvenix.utils.scroller;

/**
 * 分节滑动对象
 */
public class ScrollSection {

    /**
     * 更新位置
     */
    private int mIndex;

    /**
     * 标题
     */
    private String mTitle;

    /**
     * 滑动权重
     */
    private int mWeight;

    /**
     * 构造方法
     *
     * @param index  更新位置
     * @param title  标题
     * @param weight 滑动权重
     */
    public ScrollSection(int index, String title, int weight) {
        mIndex = index;
        mTitle = title;
        mWeight = weight;
    }

    /**
     * 返回更新位置
     *
     * @return 更新位置
     */
    public int getIndex() {
        return mIndex;
    }

    /**
     * 返回标题
     *
     * @return 标题
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 返回滑动权重
     *
     * @return 滑动权重
     */
    public int getWeight() {
        return mWeight;
    }

    @Override
    public String toString() {
        return "Section{" +
                "mIndex=" + mIndex +
                ", mTitle='" + mTitle + '\'' +
                ", mWeight=" + mWeight +
                '}';
    }
}
