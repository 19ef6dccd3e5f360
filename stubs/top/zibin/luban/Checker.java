// Stand-in for Luban's Checker (top.zibin.luban): file suffix and the "large enough to compress" test.
package top.zibin.luban;

import java.io.File;

public enum Checker {
    SINGLE;

    public String extSuffix(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? ".jpg" : path.substring(dot);
    }

    /** leastCompressSize in KB; 0 or less compresses every image. */
    public boolean needCompress(int leastCompressSize, String path) {
        if (leastCompressSize > 0) {
            File source = new File(path);
            return source.exists() && source.length() > ((long) leastCompressSize << 10);
        }
        return true;
    }
}
