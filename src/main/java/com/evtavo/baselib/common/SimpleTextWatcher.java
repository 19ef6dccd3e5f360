/*
 * Gives empty bodies to all three TextWatcher callbacks, so a subclass overrides only the one it
 * needs, for example afterTextChanged.
 */
package com.evtavo.baselib.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化接口（不用实现所有方法）
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
