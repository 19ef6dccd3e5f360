package app.di.factory;

import android.content.Context;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/**
 * The signed-in account: the AuthBean is kept in the preferences, so it outlives the process until
 * it is cleared on sign-out.
 */
public class AuthRepository2 {
    public static final String SHAREPREFERENCE_AUTH = "sharepreference_tag_authbean";
    static final String SHAREPREFERENCE_THIRD_AUTH = "sharepreference_tag_third_authbean";

    protected final RemoteServiceManager mServiceManager;
    private final Context mContext = BaseApplication.getContext();

    @Inject
    public AuthRepository2(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    public boolean saveAuthBean(AuthBean authBean) {
        SharePreferenceUtils.saveObject(mContext, SHAREPREFERENCE_AUTH, authBean);
        return authBean != null;
    }

    /** The signed-in account, or null when no one is signed in. */
    public AuthBean getAuthBean() {
        return (AuthBean) SharePreferenceUtils.getObject(mContext, SHAREPREFERENCE_AUTH);
    }

    public boolean isLogin() {
        AuthBean authBean = (AuthBean) SharePreferenceUtils.getObject(mContext, SHAREPREFERENCE_AUTH);
        return authBean != null && authBean.getToken() != null && authBean.getToken().length() > 0;
    }

    public void clearAuthBean() {
        SharePreferenceUtils.saveObject(mContext, SHAREPREFERENCE_AUTH, null);
    }

    public void clearThridAuth() {
        SharePreferenceUtils.saveObject(mContext, SHAREPREFERENCE_THIRD_AUTH, null);
    }
}
