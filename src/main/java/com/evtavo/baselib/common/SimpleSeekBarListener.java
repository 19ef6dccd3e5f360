/*
 * Empty defaults for all three SeekBar callbacks, so subclasses override only the ones they need.
 */
package com.evtavo.baselib.common;

import android.widget.SeekBar;

/**
 *
 * SeekBar变化接口（不用实现所有方法）
 */
public abstract class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener{

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
