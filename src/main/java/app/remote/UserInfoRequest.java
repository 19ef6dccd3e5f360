/*
 * Looks up cc and user name for a serial number on a background request and hands them to a
 * UserInfoCallback. requestUserInfo stores the serial and callback and starts the request.
 * doInBackground runs SerialUserInfoQuery, and onSuccess or onFailure deliver the outcome.
 */
package app.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431pro.module.mine.model.UserInfoResultResponse;
import com.evratix.common.utils.MLog;

import app.license.base.DefaultRequestCallback;
import app.net.userinfo.SerialUserInfoQuery;

public class UserInfoRequest extends DefaultRequestCallback {

    private final String TAG = "haizhi";
    private final int GET_USER_INFO_BY_SNO = 0x9C61;
    private UserInfoCallback callback;
    private String serialNo;
    private String cc;
    private String userName;

    public UserInfoRequest(Context context) {
        super(context);
    }

    /**
     * 根据序列号获取用户信息
     */
    public void requestUserInfo(String serialno,UserInfoCallback iGetUserInfoCallBack) {
        // State is per instance: calling again before a result arrives overwrites the serial, and
        // the earlier callback is replaced.
        this.serialNo = serialno;
        this.callback = iGetUserInfoCallBack;
        request(GET_USER_INFO_BY_SNO, true);
    }

    @Override
    public Object doInBackground(int what) throws HttpException {

        switch (what) {
            case GET_USER_INFO_BY_SNO:
                return new SerialUserInfoQuery(context).queryUserInfo(serialNo);
            default:
                return null;
        }
    }

    public interface UserInfoCallback {
        void onResult(String cc,String userName);
    }

    @Override
    public void onFailure(int what, int errorType, Object message) {
        super.onFailure(what, errorType, message);
        // On request failure the callback gets two empty strings, not nulls, so callers can tell a
        // failed request from a lookup that found no user name.
        if (what == GET_USER_INFO_BY_SNO) {
            if(callback!=null){
                callback.onResult("","");
            }
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == GET_USER_INFO_BY_SNO) {
            // A null response, which SerialUserInfoQuery returns when its call throws, is handled
            // like a missing user name.
            UserInfoResultResponse response = (UserInfoResultResponse) object;
            cc = null;
            userName = null;
            // A response without a user name leaves cc and userName null.
            if (response != null && !TextUtils.isEmpty(response.getUserName())) {
                userName = response.getUserName();
                // cc is taken only together with a non-empty user name, and may itself be null or
                // empty.
                cc = response.getCc();

                MLog.e(TAG,"SN查询，查询到用户账号CC:"+cc+" userName:"+userName);
            }

            if (callback != null) {
                // Called even when nothing was found, so the callback can receive nulls.
                callback.onResult(cc,userName);

            }
        }
    }
}
