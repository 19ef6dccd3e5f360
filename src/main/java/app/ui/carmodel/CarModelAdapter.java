/*
 * Shows one text row per car entry, using each entry's show value as the row text. getView reuses
 * recycled rows: a new row is inflated once, and its title view is cached in a holder stored as
 * the row's tag, so later binds only read that tag.
 */
package app.ui.carmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import java.util.ArrayList;

public class CarModelAdapter extends BaseAdapter
{
    /**
     * The reference is kept as passed in, and getCount reads its size on every call, so the row
     * count follows the list's current size.
     */
    private ArrayList<CarInfoBean> cars;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Holds the holder of whichever row getView bound last; every call overwrites it.
     */
    public ViewHolder2 holder = null;


    public CarModelAdapter(Context context, ArrayList<CarInfoBean> cars)
    {
        this.cars = cars;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return cars.size();
    }

    @Override
    public Object getItem(int position)
    {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row's position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.adapter_select_car_model, null);

            holder.titleView = convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else
        {
            // A recycled row already carries the holder that was set as its tag when the row was
            // first inflated, so no view lookup is needed.
            holder = (CarModelAdapter.ViewHolder2) convertView.getTag();
        }

        holder.titleView.setText(cars.get(position).getShow_value());

        return convertView;
    }

    public class ViewHolder2
    {
        public TextView titleView;
    }
}
