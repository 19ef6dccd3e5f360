/*
 * Adapts a list of CarIcon entries to single-text rows, showing each icon's name, or its soft
 * package id when the name is empty.
 */
package app.feedback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.x431.diag.R;

import java.util.List;

public class CarIconAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Reused across getView calls; it holds only the holder of the row bound last.
     */
    private ViewHolder holder;
    private List<CarIcon> carIcons;
    /**
     * Overwritten with each row being bound, so it holds the last bound item, not a choice made by
     * the user.
     */
    private CarIcon selectedIcon;

    public List<CarIcon> getCarIcons() {
        return carIcons;
    }

    /**
     * Stores the list without notifying, so the list shows no change until notifyDataSetChanged is
     * called.
     */
    public void setCarIcons(List<CarIcon> mList) {
        this.carIcons = mList;
    }

    public CarIconAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never asked for an item of a missing list.
        if (carIcons != null) {
            return carIcons.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return carIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates only when no recycled view is offered; a recycled view carries its holder in
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.fragment_diagnose_feedback_diag_car_item, parent,
                    false);

            holder.carNameView = (TextView) convertView.findViewById(R.id.tv_car_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String textView = null;
        selectedIcon = (CarIcon) getItem(position);
        textView = selectedIcon.getName();
        // EOBD2 is shown as OBDII. A null name passes on to the empty check below.
        if ("EOBD2".equals(textView)) {
            textView = "OBDII";
        }
        // An empty name, such as "", falls back to the icon's soft package id.
        if (TextUtils.isEmpty(textView)) {
            textView = selectedIcon.getSoftPackageId();
        }
        holder.carNameView.setText(textView);


        return convertView;
    }


    public class ViewHolder {

        /**
         * car name
         */
        public TextView carNameView;

    }
}
