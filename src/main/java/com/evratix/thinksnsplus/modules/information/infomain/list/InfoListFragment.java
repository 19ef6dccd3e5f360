/*
 * Shows the news list. onCreate builds the list component, injects the presenter and hands it to
 * the list base class. getAdapter binds each item's title into a row and opens the details screen
 * with the tapped item's id.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsActivity;
import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;
import com.us.evtavo.R;

import javax.inject.Inject;

/** The news list of the news main: titles, newest first; a tap opens the article. */
public class InfoListFragment extends TSListFragment<InfoMainContract.InfoListPresenter, InfoListDataBean>
        implements InfoMainContract.InfoListView {
    /**
     * Filled by the component's inject, and null until that call in onCreate.
     */
    @Inject
    InfoListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building and injecting must come before setPresenter, or the base class would get a null
        // presenter. The fragment passes itself as the view through InfoListModule.
        DaggerInfoListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .infoListModule(new InfoListModule(this))
                .build()
                .inject(this);
        setPresenter(presenter);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Rows reuse the item_at_user layout and bind only the title into tv_name; the adapter is
        // built over the fragment's own mListDatas list.
        CommonAdapter<InfoListDataBean> adapter = new CommonAdapter<InfoListDataBean>(getContext(), R.layout.item_at_user, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, InfoListDataBean info, int position) {
                holder.setText(R.id.tv_name, info.getTitle());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks up the item by position in mListDatas and passes only its id to the
                // details screen.
                InfoDetailsActivity.startInfoDetails(mActivity, mListDatas.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }
}
