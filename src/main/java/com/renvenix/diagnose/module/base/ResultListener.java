package com.renvenix.diagnose.module.base;

import android.os.Bundle;

/**
 * @ClassName: ResultListener
 * @Description: 结果监听器
 */
public interface ResultListener {
    /**
     * 功能描述：错误码
     */
    void onErrorCode(int errorCode);

    /**
     * 功能描述：回调返回的数据
     */
    void onDataReceived(Bundle result);
}
