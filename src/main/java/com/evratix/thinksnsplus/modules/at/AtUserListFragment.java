/*
 * Shows a searchable list of users whose rows are bound to mListDatas. Each edit of the search
 * field restarts the list refresh, and getKeyWord() exposes the trimmed text. A tap on a row puts
 * that user into the result intent under AtUserActivity.AT_USER and closes the activity. The back
 * arrow closes it without setting a result.
 */
package com.evratix.thinksnsplus.modules.at;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evtavo.baselib.common.SimpleTextWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.us.evtavo.R;

/** The search field over the friends found; a tap on one hands it back to the post editor. */
public class AtUserListFragment extends TSListFragment<AtUserContract.Presenter, UserInfoBean> implements AtUserContract.View {
    ImageView mFragmentSearchBack;
    DeleteEditText mFragmentInfoSearchEdittext;
    RelativeLayout mFragmentSearchContainer;
    ViewStub mStubToptip;
    RecyclerView mSwipeTarget;
    SmartRefreshLayout mRefreshlayout;
    ViewStub mStubEmptyView;
    LinearLayout mLlContainer;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_at_user_list;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mFragmentSearchBack.setOnClickListener(v -> mActivity.finish());
        mFragmentInfoSearchEdittext.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, one per typed or deleted character, so each keystroke
                // starts a new refresh.
                startRefrsh();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas, so a clicked position indexes the same list the rows were
        // drawn from.
        CommonAdapter<UserInfoBean> adapter = new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_at_user, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                holder.setText(R.id.tv_name, user.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent result = new Intent();
                // putExtra needs a Serializable here; the caller of AtUserActivity.startForResult
                // reads the user back from AT_USER.
                result.putExtra(AtUserActivity.AT_USER, (java.io.Serializable) mListDatas.get(position));
                // RESULT_OK marks a real choice. Leaving by the back arrow sets no result, so the
                // caller sees RESULT_CANCELED.
                mActivity.setResult(Activity.RESULT_OK, result);
                mActivity.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public String getKeyWord() {
        // Surrounding spaces are dropped, so "  ann " searches as "ann" and a field of only spaces
        // gives an empty keyword.
        return mFragmentInfoSearchEdittext.getText().toString().trim();
    }
}
