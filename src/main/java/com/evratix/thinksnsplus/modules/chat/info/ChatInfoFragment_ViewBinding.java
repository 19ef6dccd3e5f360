/*
 * Binds the chat info fragment's layout to its fields and click handling through ButterKnife. The
 * constructor finds each required view in source by resource id and casts it into the matching
 * ChatInfoFragment field. Eight clickable views get debounced listeners that all forward to
 * target.onClick(v), and the binding keeps those views in its own fields. unbind undoes all of
 * this exactly once: it drops the target, nulls the fragment's view fields and detaches every
 * listener, so it must follow construction and cannot be repeated.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.UserAvatarView;

public class ChatInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a null here is how unbind detects that it was already called.
   */
  private ChatInfoFragment target;

  /**
   * This and the seven View fields below hold each clickable view so unbind can detach its
   * listener. That includes the group portrait and group name rows, which have no fragment field.
   */
  private View userPortraitView;

  private View addUserView;

  private View managerView;

  private View toAllMembersView;

  private View clearMessageView;

  private View deleteGroupView;

  private View groupPortraitView;

  private View groupNameView;

  @UiThread
  public ChatInfoFragment_ViewBinding(final ChatInfoFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast to its field
    // type, so a widget of the wrong class fails in castView.
    view = Utils.findRequiredView(source, R.id.iv_user_portrait, "field 'mIvUserPortrait' and method 'onClick'");
    target.mIvUserPortrait = Utils.castView(view, R.id.iv_user_portrait, "field 'mIvUserPortrait'", UserAvatarView.class);
    userPortraitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread. Every listener here calls the same target.onClick, which
    // receives the clicked view so the sources can be told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvGroupHeader = Utils.findRequiredViewAsType(source, R.id.tv_group_header, "field 'mTvGroupHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_user, "field 'mIvAddUser' and method 'onClick'");
    target.mIvAddUser = Utils.castView(view, R.id.iv_add_user, "field 'mIvAddUser'", ImageView.class);
    addUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
    target.mRvMemberList = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'mRvMemberList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_all_members, "field 'mTvToAllMembers' and method 'onClick'");
    target.mTvToAllMembers = Utils.castView(view, R.id.tv_to_all_members, "field 'mTvToAllMembers'", TextView.class);
    toAllMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_manager, "field 'mLlManager' and method 'onClick'");
    target.mLlManager = Utils.castView(view, R.id.ll_manager, "field 'mLlManager'", LinearLayout.class);
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_message, "field 'mTvClearMessage' and method 'onClick'");
    target.mTvClearMessage = Utils.castView(view, R.id.tv_clear_message, "field 'mTvClearMessage'", TextView.class);
    clearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_group, "field 'mTvDeleteGroup' and method 'onClick'");
    target.mTvDeleteGroup = Utils.castView(view, R.id.tv_delete_group, "field 'mTvDeleteGroup'", TextView.class);
    deleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvGroupPortrait = Utils.findRequiredViewAsType(source, R.id.iv_group_portrait, "field 'mIvGroupPortrait'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mScBlockMessage = Utils.findRequiredViewAsType(source, R.id.sc_block_message, "field 'mScBlockMessage'", SwitchCompat.class);
    // This id is resolved against com.zenmeno.core.R instead of the app's R class.
    target.mLlContainer = Utils.findRequiredView(source, com.zenmeno.core.R.id.ll_container, "field 'mLlContainer'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRlBlockMessage = Utils.findRequiredViewAsType(source, R.id.rl_block_message, "field 'mRlBlockMessage'", RelativeLayout.class);
    // These three stay plain View with no cast, so any widget type in the layout satisfies them.
    target.mVLineFindMember = Utils.findRequiredView(source, R.id.v_line_find_member, "field 'mVLineFindMember'");
    target.mIvGropIconArrow = Utils.findRequiredView(source, R.id.iv_grop_icon_arrow, "field 'mIvGropIconArrow'");
    target.mIvGropNameArrow = Utils.findRequiredView(source, R.id.iv_grop_name_arrow, "field 'mIvGropNameArrow'");
    // The group portrait and group name rows are bound only as click targets and get no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.ll_group_portrait, "method 'onClick'");
    groupPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_name, "method 'onClick'");
    groupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatInfoFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, the binding
    // still counts as cleared.
    this.target = null;

    // Nulling the fragment's view fields releases the view hierarchy while the fragment itself
    // lives on, and any later use of these fields fails with a NullPointerException.
    target.mIvUserPortrait = null;
    target.mTvUserName = null;
    target.mTvGroupHeader = null;
    target.mIvAddUser = null;
    target.mLlSingle = null;
    target.mRvMemberList = null;
    target.mTvToAllMembers = null;
    target.mLlGroup = null;
    target.mLlManager = null;
    target.mTvClearMessage = null;
    target.mTvDeleteGroup = null;
    target.mIvGroupPortrait = null;
    target.mTvGroupName = null;
    target.mScBlockMessage = null;
    target.mLlContainer = null;
    target.mEmptyView = null;
    target.mRlBlockMessage = null;
    target.mVLineFindMember = null;
    target.mIvGropIconArrow = null;
    target.mIvGropNameArrow = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from its views.
    userPortraitView.setOnClickListener(null);
    userPortraitView = null;
    addUserView.setOnClickListener(null);
    addUserView = null;
    toAllMembersView.setOnClickListener(null);
    toAllMembersView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    clearMessageView.setOnClickListener(null);
    clearMessageView = null;
    deleteGroupView.setOnClickListener(null);
    deleteGroupView = null;
    groupPortraitView.setOnClickListener(null);
    groupPortraitView = null;
    groupNameView.setOnClickListener(null);
    groupNameView = null;
  }
}
