/*
 * Looks up the account tied to a serial number in the background and reports its cc and user name
 * through a ResultCallback. startQuery saves the serial number and callback, then issues request
 * 40033. doInBackground runs UserInfoQuery for that serial, and onSuccess or onFailure turns the
 * outcome into one onResult call. The outcomes can be told apart: a found user gives non-empty
 * values, a reply without a user name gives null for both, and a failed request gives two empty
 * strings.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.webremote.query.UserInfoQuery;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431pro.module.mine.model.UserInfoResultResponse;

/**
 * 序列号查询
 */
public class SerialNoQueryTask extends NetworkCallback {
    private final String logTag = "haizhi";
    private final int queryCode = 40993;
    private ResultCallback callback;
    private String userName;
    private String cc;
    private String serialNo;

    public SerialNoQueryTask(Context context) {
        super(context);
    }

    /**
     * 开启SN查询
     */
    public void startQuery(String serialNo, ResultCallback callback) {
        // The serial number must be stored before request is issued, because doInBackground reads
        // this field rather than taking a parameter.
        this.serialNo = serialNo;
        this.callback = callback;
        request(40033, true);
    }


    @Override
    public Object doInBackground(int requestId) throws HttpException {
        switch (requestId) {
            case 40033:
                return new UserInfoQuery(context).queryUserInfo(serialNo);

        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        switch (requestId) {
            case 40033:
                UserInfoResultResponse data = (UserInfoResultResponse) result;
                // cc and userName are set only when a user name is returned; otherwise null is
                // reported.
                userName = null;
                cc = null;
                // data is null when UserInfoQuery caught an error and returned null; that case
                // ends the same way as an empty user name, with null for both values.
                if (data != null && !TextUtils.isEmpty(data.getUserName())) {
                    userName = data.getUserName();
                    cc = ((UserInfoResultResponse) result).getCc();
                    LogUtils.log("haizhi", "SN查询，查询到用户账号CC:" + cc + " userName:" + userName);
                }
                if (callback != null) {
                    callback.onResult(cc, userName);
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestId, int errorCode, Object message) {
        // The base handling runs first, and then the caller gets empty strings rather than null; a
        // network error, for example, yields onResult with "" and "".
        super.onFailure(requestId, errorCode, message);
        switch (requestId) {
            case 40033:
                if (callback != null) {
                    callback.onResult("", "");
                }
                break;
        }
    }

    public interface ResultCallback {
        /**
         * 返回查询结果
         */
        void onResult(String cc, String userName);
    }
}
