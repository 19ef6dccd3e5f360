/*
 * Wraps MyFindPersonalPagePresenter.mergeUserInfo as an RxJava BiFunction through one shared
 * instance. apply passes the list and the user to it, then returns that same user.
 */
package app.home.find.di;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public final class UserInfoMergeFunction implements BiFunction {
	public final static UserInfoMergeFunction INSTANCE = new UserInfoMergeFunction();

	@Override
	public final Object apply(Object o, Object o2) throws Throwable {
		// These are raw casts, so arguments of any other type throw ClassCastException.
		MyFindPersonalPagePresenter.mergeUserInfo((List) o, (UserInfoBean) o2);
		return (UserInfoBean) o2;
	}
}
