package com.renvenix.utils.scroller;

import androidx.annotation.IntRange;

/**
 * Section提供者接口
 */
public interface SectionProvider {

    /**
     * 根据索引返回Section的标题
     *
     * @param index 索引
     * @return Section标题
     */
    String getSectionTitle(int index);

    /**
     * 根据索引返回Section的权重
     *
     * @param index 索引
     * @return Section权重
     */
    @IntRange(from = 1)
    int getSectionWeight(int index);

    /**
     * 返回所有Section的数量
     *
     * @return 所有Section的数量
     */
    int getSectionCount();
}
