/*
 * Lists topics by name using the shared list fragment, which holds the rows in mListDatas and
 * drives paging through the presenter. onCreate builds the topic-list component with this fragment
 * as the view, injects the presenter and hands it to the base class. Tapping a row opens that
 * topic's detail screen by its id.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailActivity;
import com.us.evtavo.R;

import javax.inject.Inject;

/** The topic square: every topic, newest first; a tap opens the topic's page. */
public class TopicListFragment extends TSListFragment<TopicListContract.Presenter, TopicListBean> implements TopicListContract.View {
    @Inject
    TopicListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must be built and inject run before setPresenter, or the field handed over
        // would still be null.
        DaggerTopicListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .topicListModule(new TopicListModule(this))
                .build()
                .inject(this);
        setPresenter(presenter);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.topic_list_title);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Rows reuse the item_at_user layout and fill only its tv_name text from each topic.
        CommonAdapter<TopicListBean> adapter = new CommonAdapter<TopicListBean>(getContext(), R.layout.item_at_user, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, TopicListBean topic, int position) {
                holder.setText(R.id.tv_name, topic.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mListDatas, so it must match the adapter's row order.
                TopicDetailActivity.startTopicDetail(mActivity, mListDatas.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }
}
