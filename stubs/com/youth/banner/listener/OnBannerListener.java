// Stand-in for Banner 1.x (com.youth.banner), not served by the registry: hears a click on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
