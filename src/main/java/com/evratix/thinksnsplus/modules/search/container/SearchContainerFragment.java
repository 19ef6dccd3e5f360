package com.evratix.thinksnsplus.modules.search.container;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.us.evtavo.R;

/**
 * The Find tab's search page (SearchContainerActivity): a search field with a cancel button over
 * the container of what is found. Cancel, like back, closes the page.
 */
public class SearchContainerFragment extends TSFragment {
    DeleteEditText mFragmentInfoSearchEdittext;
    TextView mFragmentInfoSearchCancle;
    RelativeLayout mFragmentInfoSearchContainer;
    FrameLayout mFragmentContainer;
    View status_bar;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_container;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        setDefStatusBar(status_bar);
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.fragment_info_search_cancle) {
            mActivity.finish();
        }
    }
}
