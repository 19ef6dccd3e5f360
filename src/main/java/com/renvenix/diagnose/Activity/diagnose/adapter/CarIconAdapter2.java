/*
 * Feeds a list of BasicMenuBean items to a list or grid view, showing each item's title
 * upper-cased in the default locale on one TextView per row. The list is handed in through
 * setMenuList after construction, and getCount reports zero until then. getView reuses recycled
 * rows through a holder kept in each view's tag.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.x431.diag.R;

import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class CarIconAdapter2 extends BaseAdapter {
    private static final String TAG = "w";
    private Context context;

    private LayoutInflater inflater;
    private List<BasicMenuBean> menuList;
    /**
     * Holder for whichever row getView is binding at the moment; every call overwrites it, so it
     * points at the right row only during that call.
     */
    private CarIconViewHolder holder;

    public CarIconAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public List<BasicMenuBean> getMenuList() {
        return menuList;
    }

    /**
     * Only stores the reference and does not call notifyDataSetChanged, so the caller must refresh
     * the view after replacing the list.
     */
    public void setMenuList(List<BasicMenuBean> menuList) {
        this.menuList = menuList;
    }

    @Override
    public int getCount() {
        if (menuList != null) {
            return menuList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no recycled row, a new one is inflated with attachToRoot false and its TextView is
        // cached in the tag; otherwise the cached holder is read back, so findViewById is not
        // repeated on each bind.
        if (convertView == null) {
            holder = new CarIconViewHolder();
            convertView = inflater.inflate(R.layout.diagnose_reset_caricon_item, parent, false);
            holder.carNameView = convertView.findViewById(R.id.car_name);
            convertView.setTag(holder);

        } else {
            holder = (CarIconViewHolder) convertView.getTag();
        }
        BasicMenuBean status = null;
        // Any exception from the lookup, such as a position past the end or an unset list, is
        // caught and leaves status null, so the row keeps whatever text it showed before.
        try {
            status = menuList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (status != null) {
            holder.carNameView.setText(status.getTitle().toUpperCase(Locale.getDefault()));
        }
        return convertView;
    }

    class CarIconViewHolder {
        TextView carNameView;
    }
}
