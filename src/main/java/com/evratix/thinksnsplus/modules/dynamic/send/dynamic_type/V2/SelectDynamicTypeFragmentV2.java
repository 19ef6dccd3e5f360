/*
 * Full-screen chooser without a toolbar. The text-post entry opens the post editor with an empty
 * SendDynamicDataBean and a null third argument, and the close icon goes back.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.V2;

import android.os.Bundle;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeContract;
import com.us.evtavo.R;

/** Chooses what to post: a text post opens the post editor; close leaves. */
public class SelectDynamicTypeFragmentV2 extends TSFragment<SelectDynamicTypeContract.Presenter> implements SelectDynamicTypeContract.View {

    /**
     * The bundle is attached unchanged; a null bundle is passed straight through.
     */
    public static SelectDynamicTypeFragmentV2 newInstance(Bundle args) {
        SelectDynamicTypeFragmentV2 fragment = new SelectDynamicTypeFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_select_dynamic_type_v2;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        rootView.findViewById(R.id.tv_send_words).setOnClickListener(v -> {
            // The chooser's activity finishes right after the editor starts, so going back from
            // the editor does not land on the chooser again.
            SendDynamicActivity.start(mActivity, new SendDynamicDataBean(), null);
            mActivity.finish();
        });
        rootView.findViewById(R.id.iv_select_type_close).setOnClickListener(v -> onBackPressed());
    }
}
