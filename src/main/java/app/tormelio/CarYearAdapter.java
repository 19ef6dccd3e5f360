/*
 * List adapter that shows each CarInfoBean's show value as one text row. Rows are inflated from
 * adapter_select_car_year and recycled through a ViewHolder2 stored in the view's tag. The list is
 * kept by reference, so changes the caller makes to it appear in later getCount and getView calls.
 */
package app.tormelio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import java.util.ArrayList;

/**
 * 车型年份列表适配
 */

public class CarYearAdapter extends BaseAdapter {

    private ArrayList<CarInfoBean> carInfoList;
    private LayoutInflater inflater;
    /**
     * Holds the holder of the most recently bound row and is overwritten on every getView call.
     */
    public ViewHolder2 viewHolder = null;
    private Context context;


    public CarYearAdapter(Context context, ArrayList<CarInfoBean> list) {
        this.carInfoList = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return carInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return carInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder2();
            // With a null parent, the layout root's own layout parameters are not applied to the
            // inflated row.
            convertView = inflater.inflate(R.layout.adapter_select_car_year, null);
            // The id comes from butterknife's R class, not from the app's R.
            viewHolder.title = convertView.findViewById(butterknife.R.id.title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) convertView.getTag();
        }
        // The text is set on every call because a recycled row still shows the text of its
        // previous item.
        viewHolder.title.setText(carInfoList.get(position).getShow_value());
        return convertView;
    }

    public class ViewHolder2 {
        public TextView title;
    }


}
