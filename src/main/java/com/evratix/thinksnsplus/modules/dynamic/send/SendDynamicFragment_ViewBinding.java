/*
 * Looks up the fragment's views by id in an inflated layout and assigns them to the fragment's
 * fields, then sets those same fields back to null in unbind. The binding keeps the fragment in a
 * field so that unbind can only run once. The constructor must run on the UI thread after the
 * source hierarchy exists, and the fields hold views only between construction and unbind.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.emoji.EmojiKeyboard;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SendDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; it becomes null in unbind, which marks the bindings as
   * cleared.
   */
  private SendDynamicFragment target;

  @UiThread
  public SendDynamicFragment_ViewBinding(SendDynamicFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, while findRequiredViewAsType below also casts to the
    // given class, so a type mismatch fails here rather than later in the fragment.
    target.mViewEmoji = Utils.findRequiredView(source, R.id.view_emoji, "field 'mViewEmoji'");
    // This id and the one for mTitleUnderLine come from com.zenmeno.core.R rather than the app's R,
    // so those views must be inside the inflated source layout.
    target.mEmojiKeyboard = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.emojiview, "field 'mEmojiKeyboard'", EmojiKeyboard.class);
    // No lookup depends on another; adding a field needs a lookup here and a matching null
    // assignment in unbind.
    target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mRvPhotoList'", RecyclerView.class);
    target.mRvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mRvTopicList'", TagFlowLayout.class);
    target.mLineTopicBottom = Utils.findRequiredView(source, R.id.line_toipic_bottom, "field 'mLineTopicBottom'");
    target.mEtDynamicTitle = Utils.findRequiredViewAsType(source, R.id.et_dynamic_title, "field 'mEtDynamicTitle'", UserInfoInroduceInputView.class);
    target.mEtDynamicContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
    target.mTvToll = Utils.findRequiredViewAsType(source, R.id.tv_toll, "field 'mTvToll'", CombinationButton.class);
    target.mLLToll = Utils.findRequiredViewAsType(source, R.id.send_dynamic_ll_toll, "field 'mLLToll'", LinearLayout.class);
    target.mLlSendDynamic = Utils.findRequiredViewAsType(source, R.id.ll_send_dynamic, "field 'mLlSendDynamic'", LinearLayout.class);
    target.mTvChooseTip = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
    target.mTvWordsLimit = Utils.findRequiredViewAsType(source, R.id.tv_word_limit, "field 'mTvWordsLimit'", TextView.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mSlSendDynamic = Utils.findRequiredViewAsType(source, R.id.sl_send_dynamic, "field 'mSlSendDynamic'", NestedScrollView.class);
    target.mTollLine = Utils.findRequiredView(source, R.id.v_line_toll, "field 'mTollLine'");
    target.mTitleUnderLine = Utils.findRequiredView(source, com.zenmeno.core.R.id.v_horizontal_line, "field 'mTitleUnderLine'");
    target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
    target.mTvAddTopic = Utils.findRequiredViewAsType(source, R.id.tv_add_topic, "field 'mTvAddTopic'", CombinationButton.class);
    target.mTvAtUser = Utils.findRequiredViewAsType(source, R.id.tv_at_user, "field 'mTvAtUser'", CombinationButton.class);
    target.mFlForwardContainer = Utils.findRequiredViewAsType(source, R.id.fl_froward_content, "field 'mFlForwardContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the clearing below still has the fragment after this.target
    // is set to null.
    SendDynamicFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to the old view hierarchy; the
    // fragment must not use these fields until a new binding is built.
    target.mViewEmoji = null;
    target.mEmojiKeyboard = null;
    target.mRvPhotoList = null;
    target.mRvTopicList = null;
    target.mLineTopicBottom = null;
    target.mEtDynamicTitle = null;
    target.mEtDynamicContent = null;
    target.mTvToll = null;
    target.mLLToll = null;
    target.mLlSendDynamic = null;
    target.mTvChooseTip = null;
    target.mTvWordsLimit = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRbDaysGroup = null;
    target.mEtInput = null;
    target.mSlSendDynamic = null;
    target.mTollLine = null;
    target.mTitleUnderLine = null;
    target.mCustomMoney = null;
    target.mTvAddTopic = null;
    target.mTvAtUser = null;
    target.mFlForwardContainer = null;
  }
}
