/*
 * Extends the base circle page with the toolbar, header and drawer widgets declared as fields. It
 * receives the hosting activity's extras as arguments, so initData in the base reads the circle id
 * from them. A circle update fills the base title and then the header name, and the back and
 * detail controls either close the screen or open the drawer.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.data.beans.CircleInfo;
import com.evratix.thinksnsplus.widget.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.us.evtavo.R;

/** A circle: its header (name) and, in the side drawer, its details, over the circle's posts. */
public class CircleDetailFragment extends CircleDetailBaseFragment {
    CheckBox mTvCircleSubscrib;
    TextView mTvExitCircle;
    CombinationButton mLlEarningsContainer;
    CombinationButton mBtReportCircle;
    CombinationButton mLlPermissionContainer;
    CombinationButton mLlBlackContainer;
    CombinationButton mLlReportContainer;
    DrawerLayout mDrawer;
    AppBarLayout mAppBarLayout;
    ImageView mIvRefresh;
    ImageView mIvCircleHeadBg;
    ImageView mIvCircleHead;
    TextView mTvCirclePostCount;
    TextView mTvCircleFounder;
    TextView mTvCircleName;
    TextView mTvCirclePostOrder;
    TextView mTvCircleTitle;
    TextView mTvCircleMember;
    TextView mTvCircleDec;
    TextView mTvOwnerName;
    ExpandableTextView mTvCircleIntroduce;
    View mLine;
    ImageView mIvShare;
    ImageView mIvSetting;
    Toolbar mToolbar;
    ImageView mBtnSendPost;
    CombinationButton mLlMemberContainer;
    LinearLayout mLlCircleNavigationContainer;
    LinearLayout mLlIntroCountContainer;
    LinearLayout mLlDynamicCountContainer;

    /**
     * The bundle is stored as is; CircleDetailActivity passes its intent extras, which carry
     * "circle_id".
     */
    public static CircleDetailFragment newInstance(Bundle args) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setCircleInfo(CircleInfo circle) {
        // The base title is set first, then the header name gets the same value.
        super.setCircleInfo(circle);
        mTvCircleName.setText(circle.getName());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids other than the two checked here do nothing.
        if (id == R.id.iv_back) {
            mActivity.finish();
        } else if (id == R.id.ll_detail_container) {
            // GravityCompat.END opens the drawer on the right in left-to-right layouts and on the
            // left in right-to-left ones.
            mDrawer.openDrawer(GravityCompat.END);
        }
    }
}
