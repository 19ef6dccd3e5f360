/*
 * Keeps the signed-in account in shared preferences through SharePreferenceUtils, and copies its
 * cc and golo token into PreferenceHelper under four keys. Every write goes through the static
 * save, so saveAuthBean and clearAuthBean keep the account and those keys in step. Reads load the
 * stored object again on each call instead of caching it. The constructor takes only the
 * RemoteServiceManager; the many injected store fields are assigned after construction.
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.renvenix.framework.cache.PreferenceHelper;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserTagBeanGreenDao;

import javax.inject.Inject;

/**
 * The signed-in account: the AuthBean is kept in the preferences, so it outlives the process until
 * it is cleared on sign-out.
 */
public class AuthRepository2 {
    /**
     * Preference key under which the serialized AuthBean is kept. It is public, so code outside
     * this class can read the same entry.
     */
    public static final String SHAREPREFERENCE_AUTH = "sharepreference_tag_authbean";
    /**
     * Key of the third-party account entry; in this class only clearThridAuth writes it.
     */
    static final String SHAREPREFERENCE_THIRD_AUTH = "sharepreference_tag_third_authbean";

    /** The local stores, set by DynamicBeanMembersInjector after construction. */
    @Inject
    Application context;
    /**
     * These fields are package-private so that a members injector can assign them directly, which
     * Dagger cannot do for private fields.
     */
    @Inject
    DynamicBeanGreenDao dynamicBean;
    @Inject
    DynamicDetailBeanV2GreenDao dynamicDetailV2;
    @Inject
    TopDynamicBeanGreenDao topDynamic;
    @Inject
    DynamicDetailBeanGreenDao dynamicDetail;
    @Inject
    DynamicToolBeanGreenDao dynamicTool;
    @Inject
    DynamicCommentBeanGreenDao dynamicComment;
    @Inject
    DigedBeanGreenDao digedBean;
    @Inject
    CommentedBeanGreenDao commentedBean;
    @Inject
    SystemConversationBeanGreenDao systemConversation;
    @Inject
    GroupInfoBeanGreenDao groupInfo;
    @Inject
    RechargeSuccessBeanGreenDao rechargeSuccess;
    @Inject
    InfoListDataBeanGreenDao infoListData;
    @Inject
    UserInfoBeanGreenDao userInfo;
    @Inject
    QAPublishBeanGreenDao qaPublish;
    @Inject
    AnswerDraftBeanGreenDao answerDraftBean;
    @Inject
    UserTagBeanGreenDao userTag;
    @Inject
    CirclePostListBeanGreenDao circlePostList;
    @Inject
    CirclePostCommentBeanGreenDao circlePostComment;
    @Inject
    CircleInfoGreenDao circleInfo;
    @Inject
    MusicAlbumListBeanGreenDao musicAlbumList;
    @Inject
    PostDraftBeanGreenDao postDraft;
    @Inject
    InfoDraftBeanGreenDao infoDraft;

    protected final RemoteServiceManager mServiceManager;
    /**
     * This value comes from BaseApplication when the object is created, not from the injected
     * Application. The reads therefore work even before members injection has run.
     */
    private final Context mContext = BaseApplication.getContext();

    @Inject
    public AuthRepository2(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    public boolean saveAuthBean(AuthBean authBean) {
        save(authBean);
        // The return value only tells whether an account was passed. saveAuthBean(null) still
        // clears the stored account and the four keys, and then returns false.
        return authBean != null;
    }

    /**
     * Keeps the signed-in account (null: none), and its id and token for the diagnosis servers under the
     * names the diagnosis code reads them by (the demo modes restore them from login_cc/login_token).
     */
    public static void save(AuthBean authBean) {
        SharePreferenceUtils.saveObject(BaseApplication.getContext(), SHAREPREFERENCE_AUTH, authBean);
        PreferenceHelper preferences = PreferenceHelper.getInstance(BaseApplication.getContext());
        // Both keys get the same value. For a null account each key is written as an empty string
        // rather than removed.
        for (String key : new String[]{"user_id", "login_cc"}) preferences.putString(key, authBean == null ? "" : authBean.getCc());
        // The token keys take getGoloToken, not getToken, which is the field isLogin checks.
        for (String key : new String[]{"token", "login_token"}) preferences.putString(key, authBean == null ? "" : authBean.getGoloToken());
    }

    /** The signed-in account, or null when no one is signed in. */
    public AuthBean getAuthBean() {
        // The cast throws ClassCastException if the entry under this key holds anything other than
        // an AuthBean.
        return (AuthBean) SharePreferenceUtils.getObject(mContext, SHAREPREFERENCE_AUTH);
    }

    public boolean isLogin() {
        AuthBean authBean = (AuthBean) SharePreferenceUtils.getObject(mContext, SHAREPREFERENCE_AUTH);
        // A stored account whose token is null or empty counts as signed out, even though
        // getAuthBean still returns it.
        return authBean != null && authBean.getToken() != null && authBean.getToken().length() > 0;
    }

    public void clearAuthBean() {
        // Goes through save, so the copied id and token keys are emptied along with the account.
        save(null);
    }

    public void clearThridAuth() {
        // Writes only the third-party entry; the main account and the copied keys are left as they
        // are.
        SharePreferenceUtils.saveObject(mContext, SHAREPREFERENCE_THIRD_AUTH, null);
    }
}
