package com.evratix.baseproject.widget.spinner;

import android.view.View;

/** Told which entry of a NiceSpinner the user picked. */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
