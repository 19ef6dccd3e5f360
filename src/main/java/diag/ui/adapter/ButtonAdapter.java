/*
 * Adapts a list of BasicButtonBean items to views sized for a Gallery, each showing the bean's
 * title in fake bold. setButtons replaces the list and redraws only when the count or some title
 * differs, so repeated updates with the same titles leave the views untouched.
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

public class ButtonAdapter extends BaseAdapter
{

    public ArrayList<BasicButtonBean> buttons = null;

    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call; it ends up holding the holder of the row bound last.
     */
    public ViewHolder2 holder = null;

    public ButtonAdapter(Context c, ArrayList<BasicButtonBean> buttons)
    {
        this.buttons = buttons;
        inflater = LayoutInflater.from(c);
    }

    public void setButtons(ArrayList<BasicButtonBean> buttons)
    {
        // Both lists must be non-null; any size change replaces the list and redraws.
        if (this.buttons.size() != buttons.size())
        {
            this.buttons = buttons;
            notifyDataSetChanged();
        }
        else
        {
            // With equal sizes the titles are compared in order and the first mismatch replaces
            // the whole list. Example: [A,B] against [A,C] redraws at index 1, while [A,B] against
            // [A,B] keeps the old list object.
            for (int i=0;i<this.buttons.size();i++) {
                if (!((BasicButtonBean)this.buttons.get(i)).getTitle().equals(((BasicButtonBean)buttons.get(i)).getTitle())) {
                    this.buttons = buttons;
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public int getCount()
    {
        if (this.buttons == null)
        {
            return 0;
        }
        else
        {
            return buttons.size();
        }
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself rather than the bean.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_button_activetest,
                    null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.titleView.getPaint().setFakeBoldText(true);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder2) convertView.getTag();
        }

        holder.titleView.setText(((BasicButtonBean)buttons.get(position)).getTitle());

        // Set on every bind, so new and recycled views alike get wrap-content Gallery sizing.
        Gallery.LayoutParams lp = new Gallery.LayoutParams(
                Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(lp);

        return convertView;
    }



    public class ViewHolder2
    {
        public TextView titleView;
    }

}
