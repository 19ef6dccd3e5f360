/*
 * Lists topics for the text in its search field. Every text change hides the hot-topic header and
 * starts a refresh, and getSearchKeyWords exposes the trimmed text as the keyword. Rows come from
 * mListDatas through a one-line adapter. setHotTopicList decides whether the header shows, and a
 * tap on a row returns that topic with RESULT_OK and closes the activity.
 */
package com.evratix.thinksnsplus.modules.search.list;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.modules.topic.search.SearchTopicActivity;
import com.evtavo.baselib.common.SimpleTextWatcher;
import com.evratix.thinksnsplus.modules.topic.search.SearchTopicContract;
import com.us.evtavo.R;

import java.util.List;

/** The topic search field over the topics found; a tap on one hands it back to the post editor. */
public class SearchTopicListFragment extends TSListFragment<SearchTopicContract.Presenter, TopicListBean> implements SearchTopicContract.View {
    private DeleteEditText mSearchEdit;
    private TextView mTvHotTopic;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_topic_list;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.search_topic_title);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mSearchEdit = rootView.findViewById(R.id.fragment_info_search_edittext);
        mTvHotTopic = rootView.findViewById(R.id.tv_hot_topic);
        // afterTextChanged fires after every edit, clearing included, so each keystroke starts its
        // own refresh.
        mSearchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The header is hidden at once; only setHotTopicList can show it again.
                mTvHotTopic.setVisibility(View.GONE);
                startRefrsh();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Rows reuse the item_at_user layout and fill only tv_name with the topic's name.
        CommonAdapter<TopicListBean> adapter = new CommonAdapter<TopicListBean>(getContext(), R.layout.item_at_user, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, TopicListBean topic, int position) {
                holder.setText(R.id.tv_name, topic.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent result = new Intent();
                // The cast requires the TopicListBean at that position to be Parcelable to go into
                // the result intent under SearchTopicActivity.TOPIC.
                result.putExtra(SearchTopicActivity.TOPIC, (android.os.Parcelable) mListDatas.get(position));
                mActivity.setResult(Activity.RESULT_OK, result);
                mActivity.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public String getSearchKeyWords() {
        // The text is trimmed, so a field holding only spaces counts as no keyword.
        return mSearchEdit.getText().toString().trim();
    }

    /**
     * Example: three hot topics with an empty field show the header; the same three with "ab"
     * typed, or an empty list, hide it.
     */
    @Override
    public void setHotTopicList(List<TopicListBean> hotTopics) {
        // The list below holds the hot topics: the header says so while no name is typed.
        mTvHotTopic.setVisibility(hotTopics.isEmpty() || !TextUtils.isEmpty(getSearchKeyWords()) ? View.GONE : View.VISIBLE);
    }
}
