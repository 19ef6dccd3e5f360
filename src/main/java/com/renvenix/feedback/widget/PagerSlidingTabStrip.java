/*
 * Horizontally scrolling strip that builds one TextView per page of a ViewPager and, in onDraw,
 * paints a full-width line, a thick bar under the selected tab and thin dividers between tabs.
 * setViewPager must be called once the pager has its adapter: it registers a listener that records
 * the selected page in currentPosition, restyles the tabs through updateTabs and forwards every
 * event to the delegate. Style setters change a field and then either restyle all tabs or only
 * redraw. Tabs are built only inside setViewPager, so a later change in the adapter's count shows
 * only after it is called again.
 */
package com.renvenix.feedback.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager, one a page titled by its adapter: a tap shows the page, the page shown is underlined
 * (indicator), a line runs under the row and dividers stand between the tabs; page changes go on to the listener set.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Sole child of the scroll view; its children are the tabs in page order, so a child index
     * equals a page position.
     */
    private final LinearLayout tabsContainer;
    /**
     * Reused for every rectangle in onDraw, switching color between indicator and divider.
     */
    private final Paint paint = new Paint();
    private ViewPager pager;
    /**
     * Set by setOnPageChangeListener and may be null; it gets each pager event after the strip has
     * updated itself.
     */
    private ViewPager.OnPageChangeListener delegate;
    private boolean shouldExpand;
    private boolean dividerPaddingShow = true;
    /**
     * Padding, text size and heights are raw pixels, not dp, so they are not scaled by screen
     * density.
     */
    private int tabPadding = 24;
    private int textSize = 14;
    private int indicatorHeight = 8;
    /**
     * ARGB color used both for the selected tab's text and for the underline and indicator bar.
     */
    private int indicatorColor = 0xFF666666;
    private int underlineHeight = 2;
    /**
     * Alpha 0x1A is 26 of 255, about 10 percent black.
     */
    private int dividerColor = 0x1A000000;
    /**
     * Index of the selected page; updateTabs and onDraw use it as a child index of tabsContainer.
     */
    private int currentPosition;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches tabsContainer to at least the strip's width, so expanded tabs can share it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the lines would never be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Added, not set, so other listeners on the pager keep working; each call of setViewPager
        // adds one more.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (delegate != null) delegate.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before restyling, since updateTabs reads currentPosition.
                currentPosition = position;
                updateTabs();
                if (delegate != null) delegate.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) delegate.onPageScrollStateChanged(state);
            }
        });
        // Read before the tabs are built so the first updateTabs already marks the current page.
        currentPosition = pager.getCurrentItem();
        tabsContainer.removeAllViews();
        // No adapter gives zero tabs, so the loop never calls getAdapter on a pager without one.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Final copy for the click listener; a tap on tab i makes page i current, which then
            // reaches onPageSelected.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        updateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // With shouldExpand each tab gets zero width and weight 1, so three tabs on a 900 px
            // strip get 300 px each; otherwise tabs wrap their text.
            tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Only the selected tab takes the indicator color, the others dark gray, so a color
            // change needs a full restyle.
            tab.setTextColor(i == currentPosition ? indicatorColor : Color.DKGRAY);
            tab.setSelected(i == currentPosition);
        }
        // Redraws so the indicator bar moves with the selection.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(indicatorColor);
        // Line of underlineHeight along the bottom of the whole tab row.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        // getChildAt gives null for an index with no child, for example before any tab exists,
        // which the check covers.
        View current = tabsContainer.getChildAt(currentPosition);
        if (current != null) {
            // Bar of indicatorHeight under the selected tab, over the underline: with the defaults
            // 8 px over 2 px.
            canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, paint);
        }
        paint.setColor(dividerColor);
        // With padding on, dividers leave a quarter of the height free at top and bottom: a 48 px
        // strip gives dividers from 12 to 36.
        int padding = dividerPaddingShow ? height / 4 : 0;
        // Count minus one: a 1 px divider at the right edge of each tab but the last.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), padding, tab.getRight() + 1, height - padding, paint);
        }
    }

    /**
     * Setters that change tab layout or text call updateTabs, which also redraws; those that
     * change only what onDraw paints just invalidate.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabs();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        tabPadding = paddingPx;
        updateTabs();
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabs();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    /**
     * Needs updateTabs, not only invalidate, since the selected tab's text color uses it too.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        updateTabs();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setIsdividerPaddingShow(boolean show) {
        dividerPaddingShow = show;
        invalidate();
    }
}
