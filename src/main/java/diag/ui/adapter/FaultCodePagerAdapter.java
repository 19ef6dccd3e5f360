/*
 * Pages a fixed list of prebuilt views in a ViewPager. instantiateItem adds the page view to the
 * container and returns that same view as the page key. isViewFromObject matches pages by
 * identity, and destroyItem removes the view again.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.renvenix.x431.diag.R;

import java.util.List;

/**
 * 故障码分页adapter
 */
public class FaultCodePagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> pages;

    public FaultCodePagerAdapter(Context context, List<View> pageList) {
        this.context = context;
        this.pages = pageList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the error-code title; every other position gets the normal-code title.
        if (position == 0) {
            return context.getString(R.string.tv_fault_errcode);
        } else
            return context.getString(R.string.tv_fault_normalcode);
    }
}
