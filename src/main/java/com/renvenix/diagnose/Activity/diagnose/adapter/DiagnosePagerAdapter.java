/*
 * Pager adapter over pre-built DiagnosePage objects keyed by page index. instantiateItem attaches
 * a page's view at full size and returns that view as the page key, so isViewFromObject compares
 * by identity. destroyItem detaches the view but keeps the page.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.diagnose.Activity.diagnose.view.DiagnosePage;

import java.util.Map;

public class DiagnosePagerAdapter extends PagerAdapter {
    private Map<Integer, ? extends DiagnosePage> views;
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return addPageView(container, position);
    }

    public DiagnosePagerAdapter(Map<Integer, ? extends DiagnosePage> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions at or beyond the map size, or with no page, are skipped without removing
        // anything.
        if (views.size() > position && views.get(position) != null) {
            container.removeView(views.get(position).getView());
        }
    }

    public View addPageView(ViewGroup container, int position) {
        View v = views.get(position).getView();
        container.addView(v, layoutParams);
        return v;
    }
}
