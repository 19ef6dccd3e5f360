// Stand-in for Banner 1.x (com.youth.banner), not served by the registry: banner styles.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
}
