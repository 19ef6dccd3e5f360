/*
 * Binds a list of LocationBean items into rows of the given layout. For each row, the string that
 * LocationBean.getlocation returns for the item becomes the text of tv_content. The path runs
 * convert, then convertItem, then bindText, and the position is passed along but not used for the
 * text.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import android.content.Context;

import com.zenmeno.core.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.LocationBean;

import java.util.List;

public class LocationSearchAdapter extends CommonAdapter<LocationBean> {

    @Override
    protected void convert(ViewHolder holder, LocationBean s, int position) {
        convertItem(holder, s, position);
    }

    public LocationSearchAdapter(Context context, int layoutId, List<LocationBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * This protected hook lets a subclass override how a row is filled without touching convert.
     */
    protected void convertItem(ViewHolder holder, LocationBean item, int position) {
        bindText(holder, item, position);
    }

    private void bindText(ViewHolder holder, LocationBean item, int position) {
        holder.setText(R.id.tv_content, LocationBean.getlocation(item));
    }


}
