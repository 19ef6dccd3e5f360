/*
 * Shows one bold title view per button bean in a Gallery-style horizontal list, and takes a new
 * button list only when its titles differ from the current ones. getView inflates a row once,
 * keeps its TextView in a ViewHolder2 tag, and rebinds the title on each call. updateButtons
 * compares the old and new lists and calls notifyDataSetChanged only when they differ.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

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

public class ButtonListAdapter extends BaseAdapter {

    ArrayList<BasicButtonBean> buttons = null;
    ViewHolder2 holder = null;
    private LayoutInflater inflater;


    public ButtonListAdapter(Context context, ArrayList<BasicButtonBean> buttons) {
        this.buttons = buttons;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_button_activetest, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            // Fake bold is set only when a row is first inflated; recycled rows keep it through
            // the cached holder.
            holder.titleView.getPaint().setFakeBoldText(true);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        holder.titleView.setText(buttons.get(position).getTitle());
        // Wrap-content Gallery.LayoutParams are assigned on every bind, so each button is sized by
        // its own title.
        convertView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
        return convertView;
    }

    /**
     * The list is replaced when the sizes differ or when any title at the same index differs;
     * otherwise nothing is redrawn. The current list must not be null here, although getCount
     * accepts null. Example: ["Start","Stop"] against ["Start","Pause"] triggers a refresh at
     * index 1.
     */
    public void updateButtons(ArrayList<BasicButtonBean> buttonsNew) {
        if (buttons.size() != buttonsNew.size()) {
            buttons = buttonsNew;
            notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < buttons.size(); i++) {
            if (!(buttons.get(i).getTitle().equals(buttonsNew.get(i).getTitle()))) {
                buttons = buttonsNew;
                notifyDataSetChanged();
                return;
            }
        }
    }

    class ViewHolder2 {
        TextView titleView;


    }


}
