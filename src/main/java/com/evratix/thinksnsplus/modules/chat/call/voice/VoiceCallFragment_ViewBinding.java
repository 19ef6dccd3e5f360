/*
 * Connects a VoiceCallFragment to the views of its inflated layout and sends clicks on seven of
 * those views to the fragment's single onViewClicked handler. The constructor looks up every view
 * under the given root and stores it in a fragment field. Each clickable view is also kept in a
 * field of this class. unbind reverses the work: it nulls the fragment's view fields and then
 * removes the click listeners from the kept views, and it can run only once per binding.
 */
package com.evratix.thinksnsplus.modules.chat.call.voice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.widget.chat.MyChronometer;

public class VoiceCallFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private VoiceCallFragment target;

  /**
   * This field and the six below keep only the views that got a click listener, so unbind can
   * detach those listeners after the fragment's own fields are gone.
   */
  private View swingCardView;

  private View llMuteView;

  private View btnRefuseCallView;

  private View ivExitFullScreenView;

  private View btnHangupCallView;

  private View btnAnswerCallView;

  private View ivHandsfreeView;

  /**
   * Every lookup is required: Utils throws an IllegalStateException that quotes the description
   * string if an id is missing from source or the view has the wrong class, so the layout must
   * contain all eighteen ids.
   */
  @UiThread
  public VoiceCallFragment_ViewBinding(final VoiceCallFragment target, View source) {
    this.target = target;

    View view;
    // For clickable views the untyped View is fetched first and then cast into the typed field.
    // The untyped reference is the one that gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.swing_card, "field 'mSwingCard' and method 'onViewClicked'");
    target.mSwingCard = Utils.castView(view, R.id.swing_card, "field 'mSwingCard'", UserAvatarView.class);
    swingCardView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a rapid
    // double tap reaches onViewClicked once. All seven listeners call the same method with the
    // clicked view, so the fragment must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so only the fragment field refers
    // to them.
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvNetworkStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_status, "field 'mTvNetworkStatus'", TextView.class);
    target.mTvCallState = Utils.findRequiredViewAsType(source, R.id.tv_call_state, "field 'mTvCallState'", TextView.class);
    // This id is taken from skin.support.R rather than the app's R class, so it must exist in that
    // resource set.
    target.mChronometer = Utils.findRequiredViewAsType(source, skin.support.R.id.chronometer, "field 'mChronometer'", MyChronometer.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", LinearLayout.class);
    target.mIvMute = Utils.findRequiredViewAsType(source, R.id.iv_mute, "field 'mIvMute'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mute, "field 'mLlMute' and method 'onViewClicked'");
    target.mLlMute = Utils.castView(view, R.id.ll_mute, "field 'mLlMute'", LinearLayout.class);
    llMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse_call, "field 'mBtnRefuseCall' and method 'onViewClicked'");
    target.mBtnRefuseCall = Utils.castView(view, R.id.btn_refuse_call, "field 'mBtnRefuseCall'", ImageView.class);
    btnRefuseCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_full_screen, "field 'mIvExitFullScreen' and method 'onViewClicked'");
    target.mIvExitFullScreen = Utils.castView(view, R.id.iv_exit_full_screen, "field 'mIvExitFullScreen'", ImageView.class);
    ivExitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the button inside each call-action row is clickable here; the surrounding LinearLayout
    // is bound for display use alone.
    target.mLlRefuseCall = Utils.findRequiredViewAsType(source, R.id.ll_refuse_call, "field 'mLlRefuseCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_hangup_call, "field 'mBtnHangupCall' and method 'onViewClicked'");
    target.mBtnHangupCall = Utils.castView(view, R.id.btn_hangup_call, "field 'mBtnHangupCall'", ImageView.class);
    btnHangupCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlHangupCall = Utils.findRequiredViewAsType(source, R.id.ll_hangup_call, "field 'mLlHangupCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_answer_call, "field 'mBtnAnswerCall' and method 'onViewClicked'");
    target.mBtnAnswerCall = Utils.castView(view, R.id.btn_answer_call, "field 'mBtnAnswerCall'", ImageView.class);
    btnAnswerCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlAnswerCall = Utils.findRequiredViewAsType(source, R.id.ll_answer_call, "field 'mLlAnswerCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_handsfree, "field 'mIvHandsfree' and method 'onViewClicked'");
    target.mIvHandsfree = Utils.castView(view, R.id.iv_handsfree, "field 'mIvHandsfree'", ImageView.class);
    ivHandsfreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlHandsfree = Utils.findRequiredViewAsType(source, R.id.ll_handsfree, "field 'mLlHandsfree'", LinearLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCallFragment target = this.target;
    // A second unbind fails fast instead of quietly running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the other work, so the binding is marked cleared even if a later
    // step throws.
    this.target = null;

    target.mSwingCard = null;
    target.mTvNick = null;
    target.mTvNetworkStatus = null;
    target.mTvCallState = null;
    target.mChronometer = null;
    target.mTopLayout = null;
    target.mIvMute = null;
    target.mLlMute = null;
    target.mBtnRefuseCall = null;
    target.mIvExitFullScreen = null;
    target.mLlRefuseCall = null;
    target.mBtnHangupCall = null;
    target.mLlHangupCall = null;
    target.mBtnAnswerCall = null;
    target.mLlAnswerCall = null;
    target.mIvHandsfree = null;
    target.mLlHandsfree = null;
    target.mRootLayout = null;

    // Each anonymous listener captures the fragment, so removing it stops the still-living views
    // from holding the fragment after unbind.
    swingCardView.setOnClickListener(null);
    swingCardView = null;
    llMuteView.setOnClickListener(null);
    llMuteView = null;
    btnRefuseCallView.setOnClickListener(null);
    btnRefuseCallView = null;
    ivExitFullScreenView.setOnClickListener(null);
    ivExitFullScreenView = null;
    btnHangupCallView.setOnClickListener(null);
    btnHangupCallView = null;
    btnAnswerCallView.setOnClickListener(null);
    btnAnswerCallView = null;
    ivHandsfreeView.setOnClickListener(null);
    ivHandsfreeView = null;
  }
}
