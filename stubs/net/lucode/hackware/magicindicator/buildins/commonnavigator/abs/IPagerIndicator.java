// Stand-in for MagicIndicator's IPagerIndicator: drawn under the titles, follows the pager's scroll.
// (The library passes PositionData copies of the titles; here the title views themselves.)
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<View> titles);
}
