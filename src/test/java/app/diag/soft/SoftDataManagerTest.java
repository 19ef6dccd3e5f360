/*
 * Stores a serial number's software list through CarIconManager, loads it into the SoftDataManager
 * singleton and checks its views of it: the whole cache, unpurchased and pending entries, an area
 * filter and the RESET-area query; after one package's version folder is created and installed, it
 * leaves the pending list and is marked downloaded.
 */
package app.diag.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconManager;

import app.config2.PathUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoftDataManagerTest {

    /** A software of the server's list, as its JSON arrives. */
    private static X431PadDtoSoft soft(String packageId, int purchased, String area) {
        // The name equals the package id, and every entry shares version V10.20.
        return new Gson().fromJson("{\"softPackageID\":\"" + packageId + "\",\"softName\":\"" + packageId
                + "\",\"versionNo\":\"V10.20\",\"purchased\":" + purchased + ",\"softApplicableArea\":\"" + area + "\"}", X431PadDtoSoft.class);
    }

    /** The server's list of a serial number is stored and listed; a bought package leaves the pending list once unpacked. */
    @Test
    public void listsStoredSoftwareOfSerialNumberAndPendingDownloads() {
        String sn = "986190000777";
        CarIconManager icons = CarIconManager.getInstance(RuntimeEnvironment.getApplication());
        // AUDI and RESET_OIL are bought, FORD is not; each has its own area.
        icons.saveSoftList(Arrays.asList(soft("AUDI", 1, "EUROPE"), soft("FORD", 0, "USA"), soft("RESET_OIL", 1, "RESET")), sn);

        SoftDataManager manager = SoftDataManager.getInstance();
        manager.loadCarIconsLocal(sn);
        assertEquals(3, manager.getCachedCarIcons().size());
        assertEquals("FORD", manager.unpurchasedCarIcons.get(0).getSoftPackageId());
        assertEquals(2, manager.pendingCarIcons.size());
        assertEquals("AUDI", manager.filterByArea(manager.carIconList, "EUROPE").get(0).getSoftPackageId());
        assertEquals("RESET_OIL", manager.queryCarIconsTypeBySn(sn).get(0).getSoftPackageId());
        assertEquals(2, manager.getCarIcons(sn).size());

        // The folder of AUDI's version under the serial's software path stands for an unpacked
        // package.
        new File(PathUtils.getSoftPath(sn, true), "AUDI/V10.20").mkdirs();
        icons.installIcons(PathUtils.getSoftPath(sn, true) + "/AUDI", sn);
        // Reloaded so the pending list reflects the install.
        manager.loadCarIconsLocal(sn);
        assertEquals(1, manager.pendingCarIcons.size());
        assertTrue(icons.getCarIcon(sn, "AUDI").getIsDownload());
    }
}
