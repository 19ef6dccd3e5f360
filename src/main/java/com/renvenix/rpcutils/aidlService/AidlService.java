/*
 * Abstract Android Service with an abstract binder stub extending LaunchAidlService.Stub.
 */
package com.renvenix.rpcutils.aidlService;

import android.app.Service;


public abstract class AidlService extends Service {
    // 远程Service的Binder对象
    public abstract class AidlStub extends LaunchAidlService.Stub {

    }
}
