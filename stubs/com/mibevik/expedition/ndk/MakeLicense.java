// Stand-in for the product's native licence library (com.mibevik.expedition.ndk, a JNI library shipped with the
// device software, not in the tree nor served by any registry). The tree only constructs it (com.lzy.okserver.ZipDecode
// keeps one and calls nothing on it), so this holds no members: no licence is made or passed here.
package com.mibevik.expedition.ndk;

public class MakeLicense {
}
