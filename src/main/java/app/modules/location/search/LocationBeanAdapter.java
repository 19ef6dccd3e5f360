/*
 * Shows each LocationBean in the list as one recycler row. convert passes the bean to
 * bindLocation, which writes the text from LocationBean.getlocation into the row's tv_content
 * view, inside the layout given to the constructor.
 */
package app.modules.location.search;

import android.content.Context;

import com.zenmeno.core.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.LocationBean;

import java.util.List;

public class LocationBeanAdapter extends CommonAdapter<LocationBean> {
    public LocationBeanAdapter(Context context, int layoutId, List<LocationBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, LocationBean t, int position) {
        bindLocation(holder, t, position);
    }

    private void bindLocation(final ViewHolder holder, final LocationBean locationBean, final int position) {
        holder.setText(R.id.tv_content, LocationBean.getlocation(locationBean));
    }
}
