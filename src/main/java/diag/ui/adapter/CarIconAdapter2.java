/*
 * Shows a list of menu beans as one text row per bean, with each bean's title upper-cased in the
 * default locale. The caller passes the list in through setBeans after construction, and until
 * then the adapter reports no rows. getView reuses recycled rows through a holder kept in each
 * row's tag.
 */
package diag.ui.adapter;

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
    /**
     * Null until setBeans is called. Replacing it does not notify the view, so callers must call
     * notifyDataSetChanged themselves.
     */
    private List<BasicMenuBean> beans;
    private Context context;
    /**
     * Points to the holder of the row bound most recently, and getView reassigns it on every call.
     */
    private CarViewHolder holder;
    private LayoutInflater inflater;
    private static final String TAG = CarIconAdapter2.class.getSimpleName();

    public CarIconAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<BasicMenuBean> getBeans() {
        return beans;
    }

    public void setBeans(List<BasicMenuBean> beans) {
        this.beans = beans;
    }

    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        if (beans != null) {
            return beans.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {
        return beans.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public class CarViewHolder {
        public TextView carName;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new CarViewHolder();
            convertView = inflater.inflate(R.layout.diagnose_reset_caricon_item, parent,
                                           false);
            holder.carName = (TextView) convertView.findViewById(R.id.car_name);

            convertView.setTag(holder);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }

        BasicMenuBean bean = null;
        // If the lookup fails, the error is logged and bean stays null, so the row keeps the text
        // it showed before.
        try {
            bean = beans.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bean != null) {
            String itemTitle = bean.getTitle();
            // The default locale decides the case mapping, so the same title can come out with
            // different capitals on devices set to other languages.
            itemTitle = itemTitle.toUpperCase(Locale.getDefault());
            holder.carName.setText(itemTitle);
        }
        return convertView;
    }

}
