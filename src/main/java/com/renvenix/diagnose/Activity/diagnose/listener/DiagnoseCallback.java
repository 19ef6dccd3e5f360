package com.renvenix.diagnose.Activity.diagnose.listener;

import android.view.View;

import com.renvenix.diagnose.module.diagnose.model.DiagnoseItem;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;

/**
 * Desc:诊断过程中接口回调的定义
 */

public interface DiagnoseCallback {

    /**
     * 点击确认、重选、返回等按钮的回调函数
     *
     * @param view  点击的按钮
     * @param name  点击的按钮name
     * @param index x431pad类型，0 详细信息界面中的重选，1 选择界面中的返回
     */
    void onButtonClick(View view, String name, int index);


    /*发送指令跳转下一界面*/
    void sendCommand(DiagnoseItem diagnoseItem);

    /*前一个界面相关函数的调用*/
    void onPreviousPage(DiagnoseItem diagnoseItem);

    /*后一个界面相关函数的调用*/
    void onNextPage(DiagnoseItem diagnoseItem);

    /*进入诊断,清除所有界面*/
    void enterDiagnose(DiagnoseItem diagnoseItem);

    /**
     * 重置了整个SD卡之后要清除已缓存的所有车系车款相关信息
     */
    void clearCachedCarInfo();

    /**
     * @param x431PadDtoSoft 勾选的版本行
     * @param view 勾选的版本完整布局
     */
    void onSoftChecked(X431PadDtoSoft x431PadDtoSoft, View view);
}
