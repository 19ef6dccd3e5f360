/*
 * Title bar laid out in one row: a left TextView carrying a drawable, a middle strip that takes
 * the remaining width and holds one tab TextView per title, and a right TextView that callers fill
 * through getRightTextView. initTabView builds the tabs and links them to a ViewPager both ways: a
 * tab click turns the pager, and the pager's page changes drive showSelected, which restyles every
 * tab. A TabClickListener, if set, hears of each click after the pager is turned.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.R;

import java.util.List;

/**
 * Title bar of a pager screen: a left image, one tab per page title (the current one
 * highlighted, optionally bigger) and a right text; a tab click turns the pager to its page.
 */
public class TabSelectView extends LinearLayout {
    private final TextView mLeft;
    private final LinearLayout mTabs;
    private final TextView mRight;
    private ViewPager mViewPager;
    private TabClickListener mTabClickListener;
    private boolean mChooseItemToBig;

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp of side padding in pixels; at density 2 this is 24px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mLeft = new TextView(context);
        mLeft.setPadding(pad, 0, pad, 0);
        mLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.topbar_back, 0, 0, 0);
        addView(mLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTabs = new LinearLayout(context);
        mTabs.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes the tab strip fill whatever the left and right views
        // leave.
        addView(mTabs, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mRight = new TextView(context);
        mRight.setPadding(pad, 0, pad, 0);
        mRight.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per title for the pager's pages, spacing px apart. */
    public void initTabView(ViewPager viewPager, List<String> titles, int spacing, boolean chooseItemToBig) {
        mViewPager = viewPager;
        mChooseItemToBig = chooseItemToBig;
        // Old tabs are removed so a repeat call rebuilds the strip; each call still adds another
        // page-change listener to the pager.
        mTabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // Half the spacing on each side puts neighbouring tabs spacing px apart: 24 gives 12px
            // per side, and integer division makes 25 give 12 as well.
            tab.setPadding(spacing / 2, 0, spacing / 2, 0);
            // The highlight is not changed here; it follows from the pager's onPageSelected when
            // the page actually changes.
            tab.setOnClickListener(v -> {
                mViewPager.setCurrentItem(position);
                if (mTabClickListener != null) {
                    mTabClickListener.tabClickListener(position);
                }
            });
            mTabs.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        // Marks the pager's current page at once, since no page-change event fires for the page
        // already shown.
        showSelected(viewPager.getCurrentItem());
    }

    /**
     * The selected tab gets the important color and, with chooseItemToBig, 18sp; the others get
     * the assist color and 15sp. A position matching no tab leaves all unselected. The cast holds
     * because only initTabView adds views to the strip.
     */
    private void showSelected(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.important_for_content : R.color.normal_for_assist_text));
            tab.setTextSize(selected && mChooseItemToBig ? 18 : 15);
        }
    }

    /** Left image; 0 leaves the left side empty. */
    public void setLeftImg(int resId) {
        // Passing 0 removes the drawable, while the view keeps its padding and any click listener.
        mLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    public TextView getRightTextView() {
        return mRight;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        mTabClickListener = tabClickListener;
    }

    public interface TabClickListener {
        void tabClickListener(int position);
    }
}
