// Stand-in for AndroidSwipeLayout (com.daimajia.swipe; the served 1.2.0 links against android.support): whether
// one or several rows of a list may stay open.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
