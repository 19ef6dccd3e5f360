// Stand-in for Config of com.github.iielse:imageviewer (not served): the viewer's settings; only the transition time read here.
package com.github.iielse.imageviewer.utils;

public final class Config {
    public static long DURATION_TRANSITION = 300L;

    private Config() {
    }
}
