package com.renvenix.diagnose.Activity.diagnose.listener;

import com.renvenix.diagnose.module.icon.CarIcon;

import java.util.List;

/**
 * 车系选择接口
 */

public interface CarIconListener {

    /**
     * 车系图标
     */
    void showCarIcons(List<CarIcon> carIconList, String path);

    /**
     * 车系名称
     */
    void showCarNames(List<CarIcon> carInfoList);
}
