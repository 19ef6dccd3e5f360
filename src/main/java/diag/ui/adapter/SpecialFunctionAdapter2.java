package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * The adapter for special function list
 */
public class SpecialFunctionAdapter2 extends BaseAdapter {
    public Context context;
    /**
     * The selected items
     */
    public int selectedPosition = 0;
    /**
     * Displays the number of columns
     */
    public int columns = 2;
    /**
     * ViewHolder for list items
     */
    public SpecialFunctionViewHolder holder = null;
    private ArrayList<BasicSpeciaFunctionBean> items = null;
    private LayoutInflater inflater;

    /**
     * columns is only stored here and is not used by getView.
     */
    public SpecialFunctionAdapter2(ArrayList<BasicSpeciaFunctionBean> items, Context context, int columns) {
        // init data
        this.items = items;
        // for Layout
        inflater = LayoutInflater.from(context);
        this.columns = columns;
        this.context = context;
    }

    public void setItems(ArrayList<BasicSpeciaFunctionBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so visible rows refresh only on the next bind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters, this returns the bean itself.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new SpecialFunctionViewHolder();
            convertView = inflater.inflate(R.layout.item_list_speciafunction, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (SpecialFunctionViewHolder) convertView.getTag();
        }

        // Collapses each blank line ("\n\n") into a single line break. For example, "A\n\nB"
        // becomes "A\nB", while "A\n\n\nB" becomes "A\n\nB".
        String titleStr = items.get(position).getTitle().replace("\n\n", "\n");

        holder.titleView.setText(titleStr);
        return convertView;
    }

    /**
     * The ViewHolder pattern simply stores the View that needs to be
     * acquired into a ViewHolder object, and then stores the ViewHolder in
     * the Tag of the View, which can be retrieved for us to use.
     */
    public class SpecialFunctionViewHolder {
        public TextView titleView;
    }
}
