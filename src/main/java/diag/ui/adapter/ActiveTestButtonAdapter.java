/*
 * Supplies wrap-content button views, each showing a BasicButtonBean title in bold, for a
 * Gallery-style widget. The list given to the constructor or to setButtons is kept by reference.
 * getView inflates a row once, caches its TextView in a ButtonViewHolder stored as the view tag,
 * and rebinds only the title when the view is reused.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * Active test Adapter
 */
public class ActiveTestButtonAdapter extends BaseAdapter {
    /**
     * Button List
     */
    public ArrayList<BasicButtonBean> buttons = null;
    /**
     * ViewHolder of the last bound item
     */
    public ButtonViewHolder holder = null;
    private LayoutInflater inflater;

    public ActiveTestButtonAdapter(Context context, ArrayList<BasicButtonBean> buttons) {
        // init data
        this.buttons = buttons;
        // for layout
        inflater = LayoutInflater.from(context);
    }

    /**
     * The new list is swapped in and the view refreshed only when the size differs or some title
     * at the same index differs. With equal sizes and titles the old list object is kept and
     * nothing is refreshed. The current list must be non-null, since its size is read first.
     */
    public void setButtons(ArrayList<BasicButtonBean> buttons) {
        if (this.buttons.size() != buttons.size()) {
            this.buttons = buttons;
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < this.buttons.size(); i++) {
                if (!this.buttons.get(i).getTitle().equals(buttons.get(i).getTitle())) {
                    this.buttons = buttons;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        if (buttons == null) {
            return 0;
        } else {
            return buttons.size();
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the BasicButtonBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ButtonViewHolder();
            convertView = inflater.inflate(R.layout.item_button_activetest, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            // Fake bold is set only when the view is inflated; recycled views keep it from their
            // first bind.
            holder.titleView.getPaint().setFakeBoldText(true);
            convertView.setTag(holder);
        } else {
            holder = (ButtonViewHolder) convertView.getTag();
        }
        holder.titleView.setText(buttons.get(position).getTitle());
        // Gallery.LayoutParams with wrap content are applied on every bind, so each item is sized
        // to its own title.
        convertView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return convertView;
    }

    /**
     * The ViewHolder pattern simply stores the View that needs to be
     * acquired into a ViewHolder object, and then stores the ViewHolder in
     * the Tag of the View, which can be retrieved for us to use.
     */
    public class ButtonViewHolder {
        public TextView titleView;
    }
}
