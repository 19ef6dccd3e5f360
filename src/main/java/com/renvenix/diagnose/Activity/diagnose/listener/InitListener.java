package com.renvenix.diagnose.Activity.diagnose.listener;

import android.os.Bundle;

/**
 * Callbacks from a diagnosis page to its host for closing and for page transitions.
 */
public interface InitListener {

    /**
     * Activity红色关闭按钮
     */
    void onCloseClicked();


    /**
     * fragment被隐藏，页面跳转
     *
     * @param savedInstanceState 保存的Bundle
     */
    void onFragmentHidden(Bundle savedInstanceState);
}
