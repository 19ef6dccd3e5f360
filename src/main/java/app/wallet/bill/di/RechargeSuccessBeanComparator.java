/*
 * Orders RechargeSuccessBean records by created_at, descending by default and ascending when
 * constructed with false.
 */
package app.wallet.bill.di;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

import java.util.Comparator;

public class RechargeSuccessBeanComparator implements Comparator<RechargeSuccessBean> {
    private boolean reversed = true;
    public RechargeSuccessBeanComparator(boolean reversed) {
        this.reversed = reversed;
    }

    public RechargeSuccessBeanComparator() {
    }

    /**
     * Delegates to created_at's own compareTo, so equal values give 0 and a null created_at on the
     * receiving bean throws NullPointerException.
     */
    @Override
    public int compare(RechargeSuccessBean t1, RechargeSuccessBean t2) {
        // reversed sorts by created_at in descending order
        if (reversed)
            return t2.getCreated_at().compareTo(t1.getCreated_at());
        else
            return t1.getCreated_at().compareTo(t2.getCreated_at());
    }
}
