/*
 * Supplies a fixed number of indicator cells, each an ImageView, and marks only the cell whose
 * position equals selectedIndex as activated. setSelectedIndex stores the new index and calls
 * notifyDataSetChanged, so visible cells are rebound and the mark moves.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvenix.x431.diag.R;

public class PageIndicatorAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int selectedIndex = 0;
    ViewHolder2 holder = null;
    /**
     * Cell count, fixed by the constructor.
     */
    private int count = 0;
    public PageIndicatorAdapter(Context ctx, int count) {
        this.count = count;
        inflater = LayoutInflater.from(ctx);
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_grid_image, null);
            
            holder.pageImage = (ImageView) convertView.findViewById(R.id.image_page);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // Set on every bind so a recycled cell drops the activated state of its previous position;
        // an index outside 0 to count-1 leaves no cell activated.
        holder.pageImage.setActivated(selectedIndex == position);
        return convertView;
    }
    
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }
    
    public int getSelectedIndex() {
        return selectedIndex;
    }
    
    class ViewHolder2 {
        ImageView pageImage;
    }
}
