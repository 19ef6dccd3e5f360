/*
 * Callback told the new index when the diagnose ViewPager page changes.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

/**
 * Desc:诊断ViewPage跳转回调
 */

public interface IndexListener {


    void onIndexChanged(int i);
}
