/*
 * Binds BlackboxDatastreamShowFragment's list, seek bar and time label, and routes clicks on the
 * confirm button to the fragment's OnClick. unbind nulls those fields, detaches the listener and
 * throws if it is called a second time.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.view.IndicatorSeekBar;
import com.renvenix.diagnose.widget.view.TimeProgress;
import com.us.thinkcarpro.R;

public class BlackboxDatastreamShowFragment_ViewBinding implements Unbinder {
    private BlackboxDatastreamShowFragment target;

    /**
     * Kept only so unbind can remove the confirm button's click listener; the fragment holds no
     * field for that button.
     */
    private View viewBlackboxConfirm;

    @UiThread
    public BlackboxDatastreamShowFragment_ViewBinding(final BlackboxDatastreamShowFragment target, View source) {
        this.target = target;

        View view;
        target.rv_datastream_show = Utils.findRequiredViewAsType(source, R.id.rv_datastream_show, "field 'rv_datastream_show'", RecyclerView.class);
        // findRequiredViewAsType fails if the view is missing or of another type, naming the field
        // in its message.
        target.indicator_seek_bar = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.indicator_seek_bar, "field 'indicator_seek_bar'", IndicatorSeekBar.class);
        target.mTimePorgress = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.indicator_seek_bar_time, "field 'mTimePorgress'", TimeProgress.class);
        view = Utils.findRequiredView(source, com.us.evtavo.R.id.btn_blackbox_confrim, "method 'OnClick'");
        viewBlackboxConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackboxDatastreamShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_datastream_show = null;
        target.indicator_seek_bar = null;
        target.mTimePorgress = null;

        viewBlackboxConfirm.setOnClickListener(null);
        viewBlackboxConfirm = null;
    }
}
