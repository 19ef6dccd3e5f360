/*
 * Sends a report about a community item through CommonClient, running the request on the io
 * scheduler and delivering the result on the Android main thread.
 */
package app.di.factory;

import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Sends the user's reports of community resources. */
public class ReportRepository {
    private final CommonClient mCommonClient;

    public ReportRepository(RemoteServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
    }

    public Observable<Object> report(String type, String id, String reason) {
        return mCommonClient.report(type, id, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
