package app.diagnose.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class SoftDownloadControllerTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /**
     * A package (type 4) of the registered serial number is downloaded from the soft's address (serial number and
     * version in the query) and its file path is stored under "<serialNo>tcar_firware_file", where the firmware fix reads it.
     */
    @Test
    public void downloadsAPackageAndStoresItsPath() throws Exception {
        server.signUp("Ann");
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        X431PadDtoSoft soft = new X431PadDtoSoft();
        soft.setSoftPackageID("BMW");
        soft.setVersionNo("V12.01");
        soft.setVersionDetailId("BMW-V12.01");
        soft.setType(4);
        soft.setUrl(server.server.url() + "cloud/download");
        List<X431PadDtoSoft> list = new ArrayList<>();
        list.add(soft);
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());

        SoftDownloadController.getInstance(RuntimeEnvironment.getApplication()).startOnce("979860000123", list);
        for (int i = 0; i < 250 && soft.getState() != 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(4, soft.getState());
        String path = prefs.getString("979860000123tcar_firware_file");
        String file = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        assertTrue(file, file.contains("\"versionDetailId\":\"BMW-V12.01\""));
    }

    @After
    public void tearDown() {
        SoftDownloadController.getInstance(RuntimeEnvironment.getApplication()).reset();
    }
}
