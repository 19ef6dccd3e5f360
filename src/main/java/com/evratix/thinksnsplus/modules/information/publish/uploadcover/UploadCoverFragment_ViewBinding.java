/*
 * Looks up four views by id under a given root view and assigns them to the matching fields of an
 * UploadCoverFragment; unbind later clears those fields again. One instance serves a single bind
 * and unbind cycle, since unbind nulls its fragment reference and refuses a second call.
 */
package com.evratix.thinksnsplus.modules.information.publish.uploadcover;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class UploadCoverFragment_ViewBinding implements Unbinder {
    private UploadCoverFragment fragment;

    @UiThread
    public UploadCoverFragment_ViewBinding(UploadCoverFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup throws if the id is absent or the view is not of the stated class, and the
        // quoted field name appears in that error.
        fragment.mBtSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'mBtSure'", TextView.class);
        fragment.mFlInfoCoverContainer = Utils.findRequiredViewAsType(source, R.id.fl_info_cover_container, "field 'mFlInfoCoverContainer'", FrameLayout.class);
        fragment.mIvInfoCoverIamge = Utils.findRequiredViewAsType(source, R.id.iv_info_cover_iamge, "field 'mIvInfoCoverIamge'", ImageView.class);
        fragment.mTvInfoCover = Utils.findRequiredViewAsType(source, R.id.tv_info_cover, "field 'mTvInfoCover'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UploadCoverFragment fragment = this.fragment;
        // A second unbind fails here because the first one nulled the stored reference on the next
        // line.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment =null;


        // Nulling the fields drops the fragment's references to the views, so they are not used
        // after unbinding.
        fragment. mBtSure =null;
        fragment. mFlInfoCoverContainer =null;
        fragment. mIvInfoCoverIamge =null;
        fragment. mTvInfoCover =null;
    }
}
