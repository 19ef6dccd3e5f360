/*
 * Dialog listing sample data-stream files in a ListView, one row per entry of the supplied Vector,
 * each showing a file name, a vehicle/model/year/system title and the creation time. The three
 * standard buttons are hidden. Tapping a row reports its index to the select listener and then
 * closes the dialog. dismiss() is blocked until a row tap or key press sets dismissAllowed, while
 * dismissDialog closes it without that check.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.x431.diag.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class SampleFileDialog extends BaseDialog {
    private OnSampleFileSelectListener selectListener;
    
    private View contentView;

    private boolean dismissAllowed;    
    
    /**
     * Stored as passed; the adapter reads it on every call, and a null Vector shows an empty list.
     */
    private Vector<SampleDSUtils.SampleDSFileInfo> files;
    
    private LayoutInflater inflater;
    
    private Context context;
    
    private ListView listView;
    
    private SampleFileAdapter adapter;
    
    public SampleFileDialog(Context context, Vector<SampleDSUtils.SampleDSFileInfo> files) {
        super(context);
        this.context = context;
        contentView = null;
        selectListener = null;
        dismissAllowed = false;
        setTitle(R.string.title_choice_sample_ds);
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.select_sample_ds_file_info, null);
        listView= (ListView)contentView.findViewById(R.id.lv_select_sample_ds_file_file);
        this.files = files;
        adapter = new SampleFileAdapter();
        listView.setAdapter(adapter);
        // Hides all three base buttons, leaving the list rows as the only selection controls.
        findViewById(R.id.button1).setVisibility(View.GONE);
        findViewById(R.id.button2).setVisibility(View.GONE);
        findViewById(R.id.button3).setVisibility(View.GONE);
    }

    public void setSelectListener(SampleFileDialog.OnSampleFileSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Any key enables dismissal before the base handling runs.
        dismissAllowed = true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls the base dismiss directly, skipping the dismissAllowed check.
     */
    public void dismissDialog() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Ignored until a row tap or key press has set dismissAllowed; the flag is never reset.
        if (dismissAllowed)
            super.dismiss();
    }

    public static interface OnSampleFileSelectListener {
        public abstract void onFileSelected(int index);
    }
    
    @SuppressWarnings("unchecked")
    private class SampleFileAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null Vector counts as zero rows.
            return (null!=files)?files.size():0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for a null Vector or for a position past the end, instead of throwing.
            return (null!=files && files.size()>position)?files.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view and holder are built only when convertView is null;
            // otherwise the holder stored as the view's tag is reused.
            ViewHolder viewHolder=null;
            if (null==convertView) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_list_sample_ds_file_info, null);

                viewHolder.fileNameView = (TextView)convertView.findViewById(R.id.tv_file_name);
                viewHolder.titleView = (TextView)convertView.findViewById(R.id.tv_title_info);
                viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_time);

                convertView.setTag(viewHolder);
            }
            else{
                viewHolder = (ViewHolder)convertView.getTag();
            }

            SampleDSUtils.SampleDSFileInfo sampleDSFileInfo = (SampleDSUtils.SampleDSFileInfo)files.get(position);
            viewHolder.fileNameView.setText(sampleDSFileInfo.getFilename());

            String Model = sampleDSFileInfo.getModel();
            String Year = sampleDSFileInfo.getYear();
            String SysName = sampleDSFileInfo.getSysName();
            // Empty or null fields show the literal words "Model", "Year" or "SysName". Example:
            // soft name "A", model "B", and empty year and system give "A/B/Year/SysName".
            Model = TextUtils.isEmpty(Model)?"Model":Model;
            Year = TextUtils.isEmpty(Year)?"Year":Year;
            SysName = TextUtils.isEmpty(SysName)?"SysName":SysName;

            String title = sampleDSFileInfo.getVehicleSoftname() 
                         + "/" + Model
                         + "/" + Year
                         + "/" + SysName;
            String dateString ;
            // getCreateDate is passed to Date as milliseconds since the epoch and formatted in the
            // device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
            Date date = new Date(sampleDSFileInfo.getCreateDate()) ;
            dateString = simpleDateFormat.format(date);

            viewHolder.timeView.setText(dateString);
            viewHolder.titleView.setText(title);

            // A new listener is set on every bind, so a recycled view reports its current
            // position, not the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=selectListener){
                        selectListener.onFileSelected(position);
                    }
                    // The flag is set before dismiss so the override lets the dialog close; the
                    // listener runs first, while the dialog is still showing.
                    dismissAllowed = true;
                    dismiss();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView fileNameView;
            TextView titleView;
            TextView timeView;
        }
    }

}
