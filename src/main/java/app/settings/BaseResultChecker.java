/*
 * Passes a BaseResult through an RxJava chain unchanged, after SettingsPresenter.checkResult has
 * run on it.
 */
package app.settings;

import com.renvenix.data.beans.BaseResult;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResultChecker implements Function<BaseResult, BaseResult> {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final BaseResultChecker INSTANCE = new BaseResultChecker();
    @Override
    public BaseResult apply(BaseResult baseResult) throws Throwable {
        SettingsPresenter.checkResult(baseResult);
        return baseResult;
    }
}
