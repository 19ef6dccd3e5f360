package com.renvenix.diagnose.Activity.diagnose.listener;

import android.view.KeyEvent;

/**
 * 按键监听接口
 */

public interface KeyHost {

    /**
     * Installs the single handler consulted for key events; passing a new one replaces the
     * previous handler.
     */
    void setKeyHandler(KeyHandler keyHandler);

    interface KeyHandler {

        /**
         * 拦截并处理带有对应按键信息的键事件。
         *
         * @param keyCode  对应的键的的编码
         * @param keyEvent Android系统的按键事件
         * @return 如果该按键事件已被拦截处理，返回true；需要传递给下层处理，返回false
         */
        boolean handleKey(int keyCode, KeyEvent keyEvent);
    }
}
