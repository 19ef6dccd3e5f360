// Stand-in for the Bluetooth SPP module SDK's file helper (com.brinovia.util.FileUtil, not served): reads a whole file.
package com.brinovia.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtil {
    public static byte[] readFileToByte(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
