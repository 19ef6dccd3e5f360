/*
 * Stateless BiFunction shared through INSTANCE: it passes the list and user bean to
 * PersonalCenterPresenter.mergeUserInfo and returns that same bean, discarding anything the merge
 * call returns.
 */
package app.personalcenter.di;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public final class UserInfoMerger implements BiFunction<List, UserInfoBean, UserInfoBean> {
    public static final UserInfoMerger INSTANCE = new UserInfoMerger();

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final UserInfoBean apply(List list, UserInfoBean userInfoBean) throws Throwable {
        PersonalCenterPresenter.mergeUserInfo(list, userInfoBean);
        return userInfoBean;
    }
}
