package app.diagnose.registration;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.renvenix.diagnose.module.base.BaseResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import appserver.AppServerRule;

/** A packet of a diagnosis session's data reaches the upload server with the device's serial number, session and type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigUploadServiceTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void sessionPacketIsStored() {
        BaseResponse reply = new ConfigUploadService(RuntimeEnvironment.getApplication())
                .upload("979860000123", "1765789200000", 1, "{\"vin\":\"LSVAU2180N2183294\",\"soft_id\":\"EOBD2\"}");

        assertEquals(0, reply.getCode());
        JsonObject stored = server.server.stored("vin_list_uploads").get(0);
        assertEquals("979860000123", stored.get("serial_number").getAsString());
        assertEquals("1765789200000", stored.get("start_flag").getAsString());
        assertEquals("1", stored.get("type").getAsString());
        assertEquals("{\"vin\":\"LSVAU2180N2183294\",\"soft_id\":\"EOBD2\"}", stored.get("content").getAsString());
    }
}
