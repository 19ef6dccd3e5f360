/*
 * Lets the user write a feed and post it. initView reads an optional forwarded letter from the
 * arguments and shows it above the editor. The at-user and topic buttons open pickers whose
 * results come back to onActivityResult, which either appends an @name to the text or sets the
 * single topic. The toolbar's right click checks the input and calls sendDynamic on the presenter,
 * and sendDynamicSuccess closes the activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.emoji.EmojiKeyboard;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.at.AtUserActivity;
import com.evratix.thinksnsplus.modules.topic.search.SearchTopicActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.us.evtavo.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Collections;

/** The post editor: a title and a text, under the feed it forwards (if any); the toolbar's right text posts. */
public class SendDynamicFragment extends TSFragment<SendDynamicContract.Presenter> implements SendDynamicContract.View {
    View mViewEmoji;
    EmojiKeyboard mEmojiKeyboard;
    RecyclerView mRvPhotoList;
    TagFlowLayout mRvTopicList;
    View mLineTopicBottom;
    UserInfoInroduceInputView mEtDynamicTitle;
    UserInfoInroduceInputView mEtDynamicContent;
    CombinationButton mTvToll;
    LinearLayout mLLToll;
    LinearLayout mLlSendDynamic;
    TextView mTvChooseTip;
    TextView mTvWordsLimit;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    EditText mEtInput;
    NestedScrollView mSlSendDynamic;
    View mTollLine;
    View mTitleUnderLine;
    TextView mCustomMoney;
    CombinationButton mTvAddTopic;
    CombinationButton mTvAtUser;
    FrameLayout mFlForwardContainer;

    /**
     * Null when nothing is forwarded; when it is set, a feed may be posted with empty text.
     */
    private Letter mForward;
    /** The topic the post goes into (chosen through "Add a topic"). */
    private TopicListBean mTopic;

    public static SendDynamicFragment newInstance(Bundle args) {
        SendDynamicFragment fragment = new SendDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.send_dynamic);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.send_dynamic_publish);
    }

    @Override
    protected void initView(View rootView) {
        // An absent letter gives null, which hides the forward container; otherwise a single text
        // view shows "name: content".
        mForward = (Letter) getArguments().getSerializable(SendDynamicActivity.BUNDLE_LETTER);
        if (mForward == null) {
            mFlForwardContainer.setVisibility(View.GONE);
        } else {
            TextView forward = new TextView(getContext());
            forward.setText(mForward.getName() + ": " + mForward.getContent());
            mFlForwardContainer.addView(forward);
        }
        // Started with this fragment, so the picked result comes back to this fragment's
        // onActivityResult.
        mTvAtUser.setOnClickListener(v -> AtUserActivity.startForResult(this));
        mTvAddTopic.setOnClickListener(v -> SearchTopicActivity.startForResult(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only with RESULT_OK and non-null data; a cancelled picker changes
        // nothing.
        if (requestCode == AtUserActivity.REQUEST_AT_USER && resultCode == Activity.RESULT_OK && data != null) {
            UserInfoBean user = (UserInfoBean) data.getSerializableExtra(AtUserActivity.AT_USER);
            // The mention goes at the end of the text, not at the cursor, and ends with a space:
            // "hi" plus a user named Ann becomes "hi@Ann ".
            mEtDynamicContent.getEtContent().append("@" + user.getName() + " ");
        } else if (requestCode == SearchTopicActivity.REQUEST_TOPIC && resultCode == Activity.RESULT_OK && data != null) {
            // Each pick replaces the previous topic, so a post carries at most one. The tag list
            // is rebuilt from a one-element list that shows "#" and the topic name.
            mTopic = data.getParcelableExtra(SearchTopicActivity.TOPIC);
            mRvTopicList.setAdapter(new TagAdapter<TopicListBean>(Collections.singletonList(mTopic)) {
                @Override
                public View getView(FlowLayout parent, int position, TopicListBean topic) {
                    TextView tag = new TextView(parent.getContext());
                    tag.setText("#" + topic.getName());
                    return tag;
                }
            });
            mRvTopicList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setRightClick() {
        String content = mEtDynamicContent.getInputContent();
        // A post needs text or a forward; the title may be empty. TextUtils.isEmpty counts both
        // null and "" as empty.
        if (TextUtils.isEmpty(content) && mForward == null) {
            showSnackErrorMessage(getString(R.string.send_dynamic_empty));
        } else {
            // With no topic chosen, the topic id goes as null.
            mPresenter.sendDynamic(mEtDynamicTitle.getInputContent(), content, mForward, mTopic == null ? null : mTopic.getId());
        }
    }

    @Override
    public void sendDynamicSuccess() {
        showSnackSuccessMessage(getString(R.string.send_dynamic_success));
        // Finishing the activity closes the editor right after the success message.
        mActivity.finish();
    }
}
