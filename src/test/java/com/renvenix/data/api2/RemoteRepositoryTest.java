package com.renvenix.data.api2;

import static org.junit.Assert.assertEquals;

import appserver.AppServerRule;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;
import com.renvenix.data.beans.BaseResult;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import com.evratix.common.dagger.module.HttpClientModule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The TPMS devices come from the order client's (RxJava 3) endpoint, asked only when the RxJava 1 caller subscribes. */
    @Test
    public void tpmsDevicesAreAskedOnSubscription() throws Exception {
        server.signUp("Ann");
        OrderClient client = HttpClientModule.getRetrofit().create(OrderClient.class);
        RemoteRepository repository = new RemoteRepository(new RemoteServiceManager(null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, client, null, null, null));
        rx.Observable<BaseResult<List<DeviceListBean>>> devices = repository.getTpmsSnList();
        // bound after the call is made: a subscription that asks only now sees it
        server.call("POST", "api/v2/user/bindingPressureDevice", "pressure_serial_number", "989420000011", "verify_code", "55667788");
        assertEquals("989420000011", devices.toBlocking().first().getData().get(0).getDevice_sn());
    }
}
