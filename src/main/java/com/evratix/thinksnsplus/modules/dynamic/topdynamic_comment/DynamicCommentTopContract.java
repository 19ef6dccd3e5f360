package com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Contract for pinning a comment. The view supplies the entered amount, balance checks and the
 * recharge and success hooks; the presenter places the pin and reads the balance.
 */
public interface DynamicCommentTopContract {
    interface View extends IBaseView<Presenter> {
        double getInputMoney();

        void initStickTopInstructionsPop();

        boolean insufficientBalance();

        void gotoRecharge();

        void topSuccess();
    }

    interface Presenter extends IBasePresenter {
        void topDynamicComment(long dynamic_id, long comment_id, double rewards_amount, int hours);

        long getBalance();
    }
}
