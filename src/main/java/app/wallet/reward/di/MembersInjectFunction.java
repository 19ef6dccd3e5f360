/*
 * Adapts an RxJava Function so each apply call hands the held Observable and its argument to
 * RewardPresenter.onApply, then returns that same Observable whatever the argument.
 */
package app.wallet.reward.di;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class MembersInjectFunction implements Function {

    public final Observable target;

    @Override
    public final Object apply(Object arg) throws Throwable {
        Observable target = this.target;
        RewardPresenter.onApply(target, arg);
        return target;
    }

    public MembersInjectFunction(Observable target) {
        this.target = target;
    }
}
