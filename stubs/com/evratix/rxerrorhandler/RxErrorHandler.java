// Stand-in for RxErrorHandler (JessYan's rxerrorhandler library, here under com.evratix.rxerrorhandler; not served):
// the handler of the app's Rx stream errors, made for the application by HttpClientModule.
package com.evratix.rxerrorhandler;

import android.content.Context;

public final class RxErrorHandler {
    public final Context context;

    public RxErrorHandler(Context context) {
        this.context = context;
    }
}
