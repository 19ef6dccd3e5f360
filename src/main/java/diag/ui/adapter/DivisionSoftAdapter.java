/*
 * Lists DivisionSoftDto entries as rows that show the name, the current version (or a "none" text
 * when there is none), the latest version and a checkbox. The checkbox is disabled for entries
 * marked as required. A check change is written back into the entry and reported through
 * DownloadListener2.onRefresh. Tapping the description view opens a MessageDialog with the entry's
 * description text. Replacing the list also calls onRefresh rather than notifying the adapter
 * directly.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog;

import com.renvenix.diagnose.module.diagnose.model.DivisionSoftDto;
import com.renvenix.x431.diag.R;

import diagnose.ui.callback.DownloadListener2;

import java.util.List;

public class DivisionSoftAdapter extends BaseAdapter {
    private List<DivisionSoftDto> divisionList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Called unconditionally from setDivisionList and from every checkbox change, so the listener
     * given to the constructor must not be null.
     */
    private DownloadListener2 clickListener;

    public DivisionSoftAdapter(Context context, DownloadListener2 adapterClickListenter) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        clickListener = adapterClickListenter;
    }

    public List<DivisionSoftDto> getDivisionList() {
        return divisionList;
    }

    /**
     * Does not call notifyDataSetChanged; any redraw depends on what the listener does in
     * onRefresh.
     */
    public void setDivisionList(List<DivisionSoftDto> divisionList) {
        this.divisionList = divisionList;
        clickListener.onRefresh();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not reached before a list is
        // set.
        return (divisionList != null) ? divisionList.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return divisionList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        DivisionViewHolder holderView;
        // Fetched before the row is inflated or reused; a null entry leaves a recycled row showing
        // its earlier content.
        final DivisionSoftDto division = (DivisionSoftDto) getItem(position);
        if (convertView == null) {
            holderView = new DivisionViewHolder();
            convertView = inflater.inflate(R.layout.thesoft_division_list_item, null);
            holderView.checkBox = (CheckBox) convertView.findViewById(R.id.cbox_item);
            holderView.nameView = (TextView) convertView.findViewById(R.id.tv_carname_item);
            holderView.versionView = (TextView) convertView.findViewById(R.id.tv_curversion_item);
            holderView.latestView = (TextView) convertView.findViewById(R.id.tv_upgradeversion_item);
            holderView.descView = (TextView) convertView.findViewById(R.id.division_softDes);
            convertView.setTag(holderView);
        } else {
            holderView = (DivisionViewHolder) convertView.getTag();
        }

        if (division != null) {
            holderView.nameView.setText(division.getSpfNameDesc());

            // Builds "label: version"; when getMaxOldVersion is null or empty, the "none" string
            // takes the version's place.
            StringBuffer curVersion = new StringBuffer();
            curVersion.append(context.getString(R.string.cur_version_txt));
            curVersion.append(": ");

            if (division.getMaxOldVersion() != null && !division.getMaxOldVersion().isEmpty()) {
                curVersion.append(division.getMaxOldVersion());
            } else {
                curVersion.append(context.getString(R.string.personal_infomation_none));
            }

            holderView.versionView.setText(curVersion.toString());
            // Latest-version text is the tip string, then "V", then getvNum, with no separator
            // between the tip and "V".
            holderView.latestView.setText(context.getString(R.string.division_latest_version_tip) + "V" + division.getvNum());
            // Required entries cannot be toggled, but their checked state is still shown from the
            // entry.
            holderView.checkBox.setEnabled(!division.isMust());
            // The old listener is detached first. Otherwise setChecked on a recycled row would
            // fire the listener of the entry that row showed before, overwrite that entry's flag
            // and trigger onRefresh.
            holderView.checkBox.setOnCheckedChangeListener(null);
            holderView.checkBox.setChecked(division.isChecked());
            // Captures this row's entry, so a later toggle updates the entry now on screen.
            holderView.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    division.setChecked(isChecked);
                    clickListener.onRefresh();
                }
            });
            // The confirm button's own handler does nothing, so tapping it has only the effect the
            // dialog itself gives it.
            holderView.descView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDialog b = new MessageDialog(context,
                            context.getString(R.string.text_softwareintroduction),
                            division.getSpfDesc(), true);
                    b.setAlphaOnClickListener(R.string.confirm, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    b.show();
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the five row views on the row via setTag, so reused rows skip findViewById.
     */
    public static class DivisionViewHolder {
        public CheckBox checkBox;
        public TextView nameView;
        public TextView versionView;
        public TextView latestView;
        public TextView descView;
    }

}
