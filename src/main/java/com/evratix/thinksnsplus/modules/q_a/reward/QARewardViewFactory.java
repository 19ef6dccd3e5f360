/*
 * Supplies the QARewardContract.View by delegating each get() to the QARewardModule given at
 * creation, and turns a null from the module into a NullPointerException carrying the message
 * below.
 */
package com.evratix.thinksnsplus.modules.q_a.reward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QARewardViewFactory implements Factory<QARewardContract.View>{
    private final QARewardModule module;

    public QARewardViewFactory(QARewardModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public QARewardContract.View get() {
        return provideView();
    }
    public QARewardContract.View provideView() {
        return Preconditions.checkNotNull(
                module.provideQARewardContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QARewardContract.View> create(QARewardModule module) {
        return new QARewardViewFactory(module);
    }

}
