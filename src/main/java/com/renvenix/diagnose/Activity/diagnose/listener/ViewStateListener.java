package com.renvenix.diagnose.Activity.diagnose.listener;

/**
 * Desc: 诊断是否退出接口
 */

public interface ViewStateListener {


    /*第一阶段退出*/
    void exitFirstStage();

    /*第二阶段退出*/
    void exitSecondStage();

    /*清除其他地方的状态*/
    void clearOtherStates();

    /*修改诊断状态*/
    void changeDiagnoseState();

    /**
     * Called once the diagnosis view has closed.
     */
    void onViewClosed();

    /*退出诊断界面*/
    void exitDiagnoseView();
}
