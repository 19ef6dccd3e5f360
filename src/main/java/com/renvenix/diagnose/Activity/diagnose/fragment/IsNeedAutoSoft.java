/*
 * Declares an ARouter provider with one check that takes a context and the selected CarIcon and
 * reports its result through a ResultCallback.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.renvenix.diagnose.module.icon.CarIcon;

import app.diagnose.fragment.ResultCallback;

public interface IsNeedAutoSoft extends IProvider {
    void checkNeedAutoSoft(Context context, CarIcon clickedSoft, ResultCallback resultCallback);
}
