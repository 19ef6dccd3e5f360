/*
 * Supplies a list view with one row per CarInfoBean, showing each bean's show value in a single
 * TextView. getView inflates the row layout only when no recycled view is passed in, keeps a
 * holder in that view's tag, and on later calls takes the holder back from the tag instead of
 * looking the TextView up again.
 */
package app.car.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import java.util.ArrayList;

public class CarBrandAdapter extends BaseAdapter {
    private ArrayList<CarInfoBean> brands;
    private LayoutInflater inflater;
    private Context context;

    public CarBrandAdapter(Context context, ArrayList<CarInfoBean> brands) {
        this.brands = brands;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // brands must be non-null here, since size() is called on it directly.
        return brands.size();
    }

    @Override
    public Object getItem(int i) {

        return brands.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position doubles as the row id, so ids follow list order rather than the bean
        // itself.
        return i;
    }

    /**
     * Shared across calls: each getView call overwrites it with the holder of the row being bound,
     * so it only ever refers to the most recently bound row.
     */
    public CarBrandAdapter.BrandViewHolder holder = null;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            holder = new CarBrandAdapter.BrandViewHolder();
            view = inflater.inflate(R.layout.adapter_select_car_brand, null);
            holder.titleView = (TextView) view.findViewById(butterknife.R.id.title);
            view.setTag(holder);
        } else {
            holder = (CarBrandAdapter.BrandViewHolder) view.getTag();
        }
        holder.titleView.setText(brands.get(i).getShow_value());
        return view;
    }

    public class BrandViewHolder {
        public TextView titleView;
    }

}
