package app.wallet.reward.di;

import q.c.a.c.g0;
import q.c.a.g.o_2;

public final class MembersInjectFunction implements o_2 {

    public final g0 target;

    @Override
    public final Object apply(Object arg) throws Throwable {
        // Returns the same target after the presenter hook runs, so the value passes through the
        // chain unchanged.
        g0 target = this.target;
        RewardPresenter.onApply(target, arg);
        return target;
    }

    public MembersInjectFunction(g0 target) {
        this.target = target;
    }
}
