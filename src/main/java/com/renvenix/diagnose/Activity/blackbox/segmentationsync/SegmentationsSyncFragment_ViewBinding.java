/*
 * Wires the fragment's views from its inflated layout and clears them again on unbind. The
 * constructor looks up the retrieve button and stores it both in the fragment and in buttonView.
 * It forwards the button's clicks through a debouncing listener to the fragment's onClick and also
 * fetches the progress bar. unbind may run only once: it nulls the fragment's view fields and
 * detaches the click listener, and a second call throws IllegalStateException.
 */
package com.renvenix.diagnose.activity.blackbox.segmentationsync;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.us.evtavo.R;

public class SegmentationsSyncFragment_ViewBinding implements Unbinder {
    private SegmentationsSyncFragment fragment;

    /**
     * Kept so that unbind can remove the click listener after the fragment reference has been
     * cleared.
     */
    private View buttonView;

    @UiThread
    public SegmentationsSyncFragment_ViewBinding(final SegmentationsSyncFragment fragment, View view) {
        this.fragment = fragment;
        View frag = Utils.findRequiredView(view, R.id.btn_upload_retrieve, "field 'btn_upload_retrieve' and method 'onClick'");
        fragment.btn_upload_retrieve = Utils.castView(frag, R.id.btn_upload_retrieve, "field 'btn_upload_retrieve'", Button.class);
        buttonView = frag;
        frag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        fragment.system_Progressbar = Utils.findRequiredViewAsType(view, R.id.upload_Progressbar, "field 'system_Progressbar'", TCarProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SegmentationsSyncFragment temp = fragment;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        temp.btn_upload_retrieve = null;
        temp.system_Progressbar = null;


        buttonView.setOnClickListener(null);
        buttonView = null;

    }
}
