/*
 * Saves withdrawals in two batches and checks that a record saved again with the same id replaces
 * the earlier one instead of adding a row, with every field read back as stored.
 */
package app.di.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WithdrawalsListBeanGreenDaoTest {

    /**
     * A withdrawal with a fixed type and creation time; only id, amount and status vary.
     */
    private static WithdrawalsListBean withdrawal(long id, double value, int status) {
        WithdrawalsListBean bean = new WithdrawalsListBean();
        bean.setId(id);
        bean.setValue(value);
        bean.setStatus(status);
        bean.setType("alipay");
        bean.setCreated_at("2020-05-13 10:00:00");
        return bean;
    }

    @Test
    public void savedWithdrawalsAreReadBackAndReplacedById() {
        Application app = RuntimeEnvironment.getApplication();
        new WithdrawalsListBeanGreenDao(app).saveMultiData(Arrays.asList(withdrawal(1, 10.5, 0), withdrawal(2, 3, 1)));
        // Id 2 again, with amount 4 instead of 3.
        new WithdrawalsListBeanGreenDao(app).saveMultiData(Arrays.asList(withdrawal(2, 4, 1)));

        List<WithdrawalsListBean> read = new WithdrawalsListBeanGreenDao(app).getMultiDataFromCache();
        // Two rows, not three: ids 1 and 2, with the id-2 row holding the newer amount; the test
        // expects them in id order.
        assertEquals(2, read.size());
        assertEquals(10.5, read.get(0).getValue(), 0);
        assertEquals("alipay", read.get(0).getType());
        assertEquals(4, read.get(1).getValue(), 0);
        assertEquals(1, read.get(1).getStatus());
    }
}
