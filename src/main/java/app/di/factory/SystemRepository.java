/*
 * Fetches the site configuration into preferences, reads it back, and sends feedback. The server
 * fetch saves the object under the preference key and the local read returns that object, so a
 * read before any successful save gets an empty config.
 */
package app.di.factory;

import android.app.Application;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;

import javax.inject.Inject;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The site configuration ("bootstrappers"): fetched from the server at start and kept in the
 * preferences under "system_bootstrappers", where the screens read it.
 */
public class SystemRepository {
    static final String SHAREPREFERENCE_BOOTSTRAPPERS = "system_bootstrappers";

    private final CommonClient mCommonClient;
    private final Application mContext;

    @Inject
    UserInfoBeanGreenDao mUserInfoBeanGreenDao;
    @Inject
    SystemConversationBeanGreenDao mSystemConversationBeanGreenDao;

    @Inject
    public SystemRepository(RemoteServiceManager serviceManager, Application context) {
        mCommonClient = serviceManager.getCommonClient();
        mContext = context;
    }

    public void getBootstrappersInfoFromServer() {
        // Nothing observes on the main thread, so the save runs on an io thread; an error is only
        // printed, and any config stored earlier stays in place.
        mCommonClient.getBootstrappersInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(config -> SharePreferenceUtils.saveObject(mContext, SHAREPREFERENCE_BOOTSTRAPPERS, config),
                        Throwable::printStackTrace);
    }

    /** Sends the feedback screen's text, marked with the user it comes from. */
    public rx.Observable<Object> systemFeedback(String content, long systemMark) {
        // Returns an RxJava 1 Observable, unlike the RxJava 3 fetch above; the request runs on io
        // and delivers on the Android main thread.
        return mCommonClient.systemFeedback(content, systemMark)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public SystemConfigBean getBootstrappersInfoFromLocal() {
        SystemConfigBean config = (SystemConfigBean) SharePreferenceUtils.getObject(mContext, SHAREPREFERENCE_BOOTSTRAPPERS);
        // Null-safe: with no stored object, callers get a new default bean.
        return config == null ? new SystemConfigBean() : config;
    }
}
