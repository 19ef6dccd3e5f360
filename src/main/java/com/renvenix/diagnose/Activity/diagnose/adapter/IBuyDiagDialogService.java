/*
 * Declares an ARouter provider that shows a purchase dialog in a context and reports an integer
 * result code through a listener.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBuyDiagDialogService extends IProvider {
    void showBuyDialog(Context context, OnBuyResultListener listener);
    interface OnBuyResultListener{
        void onBuyResult(int resultCode);
    }
}
