package lib.core.link;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Reads the files kept per device under a root folder: root/SN/Diagnostic/Configure/Download/.
 */
public class FileOperationUtil {
    private final String root;

    private FileOperationUtil(String root) {
        this.root = root;
    }

    public static FileOperationUtil getInstance(String root) {
        return new FileOperationUtil(root);
    }

    /** The Version of the device's DOWNLOAD.ini, with a leading "V", or "" when there is none. */
    public String readBinVersion(String serialNo) {
        File ini = new File(root, serialNo + "/Diagnostic/Configure/Download/DOWNLOAD.ini");
        if (!ini.isFile()) {
            return "";
        }
        Properties prop = new Properties();
        try (FileInputStream in = new FileInputStream(ini)) {
            prop.load(in);
        } catch (IOException e) {
            return "";
        }
        String version = prop.getProperty("Version", "");
        return version.isEmpty() || Character.toUpperCase(version.charAt(0)) == 'V' ? version : "V" + version;
    }
}
