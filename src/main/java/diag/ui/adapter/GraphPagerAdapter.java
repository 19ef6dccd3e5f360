/*
 * Supplies a ViewPager with one full-size view per StreamPage, looking up the page for each
 * position by using that position as a key in an integer-keyed map.
 */
package diag.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import chart.datastream.StreamPage;

import java.util.Map;

public class GraphPagerAdapter extends PagerAdapter {

    /**
     * Keys should run from 0 to size - 1, since getCount uses the map size and pages are fetched
     * by position.
     */
    private Map<Integer, ? extends StreamPage> pages;
    public ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public GraphPagerAdapter(Map<Integer, ? extends StreamPage> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position).createView();
        container.addView(view, layoutParams);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (pages.size() > position && pages.get(position) != null) {
            StreamPage page = pages.get(position);
            // Removes whatever createView returns; because isViewFromObject compares identity,
            // this detaches the shown view only when createView returns the same instance.
            container.removeView(page.createView());
        }
    }

}
