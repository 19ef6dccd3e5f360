/*
 * Feeds a ViewPager from a fixed list of prebuilt views. Each page is added to the container when
 * needed and removed when dropped, and the view itself serves as the page key. Position 0 is
 * titled with the tv_fault_errcode string and every other position with tv_fault_normalcode.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.x431.diag.R;

import java.util.List;

public class FaultCodePagerAdapter extends PagerAdapter {
    private List<View> pages;
    private Context context;

    public FaultCodePagerAdapter(Context context,
                                 List<View> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This identity check works because instantiateItem returns the page view itself as its
        // key.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        view.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView(pages.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String createREPort = position == 0 ? context.getString(R.string.tv_fault_errcode):context.getString(R.string.tv_fault_normalcode);
        return createREPort;
    }
}
