/*
 * Pages through a caller-supplied list of prebuilt views, each page object being the View itself,
 * which is why isViewFromObject compares identity. instantiateItem detaches a view from any
 * earlier parent before adding it to the pager, and destroyItem removes it again. No page state is
 * saved or restored.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.framework.printing.Logger;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	private ArrayList<View> views;//ViewPager翻页对象数据

	private static final String LOG_TAG = "ai";

	public ViewPagerAdapter(ArrayList<View> views) {
		super();//继承父类
		this.views = views;
	}

	public ArrayList<View> getViews() {
		return views;
	}

	public void setViews(ArrayList<View> views) {
		// No redraw is triggered; the pager sees the new count only once the caller calls
		// notifyDataSetChanged.
		this.views = views;
	}

	/*
	 * 页卡总数量
	 */
	@Override
	public int getCount() {
		return views != null ? views.size() : 0;
	}

	/*
	 * 判断是否由对象生成页卡,但是可以判断此对象是否是每个页面返回的对象
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;

	}

	@Override
	public int getItemPosition(Object object) {
		// The default reports every page as unchanged, so a notify does not rebuild pages already
		// created.
		return super.getItemPosition(object);
	}

	/*
	 * 销毁position位置的界面
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/*
	 * 设置当前要显示的 View
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		Logger.log(LOG_TAG, "instantiateItem enter.");
		View childView = views.get(position);
		// A View can have only one parent, so it is detached first; adding a view that still has a
		// parent throws an IllegalStateException.
		ViewGroup viewGroup = (ViewGroup) childView.getParent();
		Logger.log(LOG_TAG, "viewGroup=" + viewGroup + "," + "arg1=" + position + ","
				+ "childView=" + childView);
		if (viewGroup != null) {
			viewGroup.removeView(childView);
		}
		((ViewPager) container).addView(views.get(position), 0);
		// Returning the view itself is what lets isViewFromObject match it by identity.
		return views.get(position);
	}
	@Override
	public CharSequence getPageTitle(int position) {
		// The title is just the position as text, e.g. "0" for the first page.
		return position+"";
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no page state across recreation.
		return null;
	}
	@Override
	public void startUpdate(View container) {
	}
	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

}
