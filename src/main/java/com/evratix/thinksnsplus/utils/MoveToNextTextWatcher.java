package com.evratix.thinksnsplus.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Moves the focus on to the next field once the watched text reaches the given length.
 */
public class MoveToNextTextWatcher implements TextWatcher {
    private final View next;
    private final int length;

    public MoveToNextTextWatcher(View next, int length) {
        this.next = next;
        this.length = length;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= length) {
            next.requestFocus();
        }
    }
}
