/*
 * Adds no behavior to CarIconAdapter: each constructor passes its arguments unchanged to the
 * matching superclass constructor, and the class suppresses the default-locale lint warning.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;

@SuppressLint("DefaultLocale")
public class ConfigurableAdapter extends CarIconAdapter {


    public ConfigurableAdapter(Context context) {
        super(context);
    }

    public ConfigurableAdapter(Context context, boolean isSingleSelector, int lastSelection) {
        super(context, isSingleSelector, lastSelection);
    }

    public ConfigurableAdapter(Context context, Fragment fragment, int lastSelection) {
        super(context, fragment, lastSelection);
    }
}
