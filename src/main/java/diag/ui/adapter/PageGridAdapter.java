/*
 * Drives a grid of page indicator images, count cells in all, in which only the cell at
 * activeIndex is drawn activated. setActiveIndex moves the highlight and makes the grid rebind.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvenix.x431.diag.R;

public class PageGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int activeIndex = 0;
	/**
	 * Set by the constructor; no method changes it afterwards.
	 */
	private int count = 0;


	public int getActiveIndex() {
		return activeIndex;
	}

	public void setActiveIndex(int activeIndex) {
		this.activeIndex = activeIndex;
		// Rebinding updates the visible cells. With count 4, setActiveIndex(2) activates cell 2
		// and clears the rest, and an index outside 0 to 3 activates none.
		notifyDataSetChanged();
	}

	public PageGridAdapter(Context mContext,int count) {
		this.count = count;
		this.inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public class PageGridHolder {
		public ImageView pageImage;
	}
	public PageGridHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new PageGridHolder();
			convertView = inflater.inflate(R.layout.item_grid_image, null);
			holder.pageImage = (ImageView) convertView.findViewById(R.id.image_page);
			convertView.setTag(holder);
		} else {
			holder = (PageGridHolder) convertView.getTag();
		}
		// only the page indicator at the active index is highlighted
		holder.pageImage.setActivated(activeIndex == position);
		return convertView;
	}
}
