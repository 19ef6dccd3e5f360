package com.renvenix.diagnose.Activity.diagnose.base;

import java.util.Map;

/**
 * 翻译完成回调接口
 *
 */

public interface TranslateCallback {
    /**
     * 翻译成功
     *
     * @param translateContents 已经获取到的译文集合
     */
    void onTranslated(Map<String, String> translateContents);

    /**
     * 翻译结束，或者由于某些原因没有翻译
     */
    void onFinished();
}
