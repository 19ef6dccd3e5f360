/*
 * Builds a car with one engine system holding one fault code, runs it through
 * ReportFactory.createCloudData and takes the first CloudData back. The report's car info is a
 * JSON string, and it is checked two ways: field by field as raw JSON, and after Gson parses it
 * into DiagnoseAllResultBean.
 */
package app.diagnose.vehicle;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.pdf.DiagnoseAllResultBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.socket.utils.DiagCarInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The cloud report of a diagnosis holds the car and every fault code, as the uploader reads it. */
@RunWith(RobolectricTestRunner.class)
public class ReportFactoryTest {

    @Test
    public void reportHoldsTheCarAndItsFaultCodes() throws Exception {
        DiagCarInfo car = new DiagCarInfo();
        car.setCar_series("Golf");
        car.setVin("WVWZZZ1KZAW000001");
        BasicFaultCodeBean code = new BasicFaultCodeBean();
        code.setTitle("P0300");
        code.setContext("Random misfire");
        BasicSystemStatusBean engine = new BasicSystemStatusBean();
        engine.setSystemName("Engine");
        // The fault list is a mutable ArrayList copied from a one-element list.
        engine.setSystemFaultCodeBean(new ArrayList<>(java.util.Collections.singletonList(code)));
        ArrayList<BasicSystemStatusBean> systems = new ArrayList<>();
        systems.add(engine);

        // The last argument is 1; createCloudData returns a list, and only its first report is
        // checked.
        CloudData report = ReportFactory.getInstance(RuntimeEnvironment.getApplication()).createCloudData(car, systems, 1).get(0);

        JSONObject json = new JSONObject(report.getCarInfo());
        assertEquals("Golf", json.getString("car_series"));
        // sys_num counts the systems, so one engine system gives 1.
        assertEquals(1, json.getInt("sys_num"));
        DiagnoseAllResultBean parsed = new Gson().fromJson(report.getCarInfo(), DiagnoseAllResultBean.class);
        // The fault code's title, P0300, becomes the code of the first DTC, and the car's VIN is
        // carried over to the report's vin.
        assertEquals("P0300", parsed.getDtcs().get(0).getCode());
        assertEquals("WVWZZZ1KZAW000001", parsed.getVin());
    }
}
