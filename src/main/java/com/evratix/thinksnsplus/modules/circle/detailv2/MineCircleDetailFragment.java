/*
 * Subclass of CircleDetailBaseFragment whose only change is answering true to isFromMine.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

/**
 * @Describe 我的圈子详情
 */
public class MineCircleDetailFragment extends CircleDetailBaseFragment {

    @Override
    public boolean isFromMine() {
        return true;
    }
}
