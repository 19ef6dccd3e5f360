/*
 * Callback that receives a label string and an integer index.
 */
package com.renvenix.diagnose.listener;

public interface ValueListener {
    /**
     * 设置label
     */
    void setLabel(String label);

    /**
     * 设置index
     */
    void setIndex(int index);
}
