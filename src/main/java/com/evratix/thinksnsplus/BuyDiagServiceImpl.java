/*
 * Serves the /buy/diag route by showing a dialog and forwarding the value it reports to the
 * caller's listener. init does nothing.
 */
package com.evratix.thinksnsplus;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.diagnose.Activity.diagnose.adapter.IBuyDiagDialogService;

@Route(path = "/buy/diag")
public class BuyDiagServiceImpl implements IBuyDiagDialogService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void showBuyDialog(Context context, OnBuyResultListener listener) {
        // The dialog's callback value goes unchanged to listener.onBuyResult.
        SnRegsterDialog dialog = new SnRegsterDialog(context, 4, value -> listener.onBuyResult(value));
        dialog.show();
    }
}
