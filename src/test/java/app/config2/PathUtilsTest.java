/*
 * Checks where a device's software lands: the Diagnostic folder of a serial number sits under the
 * app's external files directory, a vehicle package zipped into the download folder unpacks there,
 * and the serial then appears in the list of known serial numbers.
 */
package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PathUtilsTest {

    @Test
    public void softwarePackageUnpacksIntoTheDevicesFolderUnderTheAppsFiles() throws Exception {
        String root = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath();
        String diagPath = PathUtils.getDiagPath("987654321012", true);
        assertEquals(root + "/987654321012/Diagnostic", diagPath);

        File zip = new File(PathUtils.getDownloadDir(), "AUDI.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("Vehicles/AUDI/V10.20/ANDROID.DEV"));
            out.write(1);
        }
        // One-element out array that unzipWithVersions fills with the path of the unpacked file.
        String[] versions = {""};
        assertEquals("success", FileUtils2.unzipWithVersions(zip.getPath(), PathUtils.getLicensePath("987654321012"), false, null, versions));
        assertEquals(diagPath + "/Vehicles/AUDI/V10.20/ANDROID.DEV", versions[0]);
        assertTrue(new File(versions[0]).isFile());
        // Only this serial is expected in the list after the unpack.
        assertEquals("[987654321012]", PathUtils.getSerialNoList().toString());
    }
}
