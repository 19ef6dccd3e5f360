/*
 * Connects a video-call fragment to the widgets of its inflated layout: the constructor looks up
 * each widget by id, checks its type, stores it in the fragment's fields and attaches click
 * handlers, and unbind later undoes all of it. Every one of the eleven clickable widgets forwards
 * its click to the single fragment method onViewClicked, so that method has to tell buttons apart
 * by the clicked view. Call the constructor once, after the layout exists, and call unbind once,
 * when the fragment's views are torn down. Widgets without click handlers are only looked up and
 * stored.
 */
package com.evratix.thinksnsplus.modules.chat.call.video;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.media.EMCallSurfaceView;
import com.us.evtavo.R;
import com.evratix.thinksnsplus.widget.chat.MyChronometer;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and release its view
 * references through unbind alone.
 */
public class VideoCallFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means unbind has already run.
   */
  private VideoCallFragment target;

  /**
   * Each field below holds a widget that got a click listener, kept so unbind can remove that
   * listener later without looking the view up again.
   */
  private View videoBgView;
  private View exitFullScreenView;
  private View oppositeSurfaceView;
  private View localSurfaceView;
  private View muteView;
  private View refuseCallView;
  private View hangupCallView;
  private View answerCallView;
  private View handsfreeView;
  private View switchCameraView;
  private View btnContainerView;

  /**
   * Must run on the UI thread, because it reads the view tree and attaches listeners. Any missing
   * id or wrong widget type throws at this point, so a layout mismatch fails when the screen opens
   * instead of on the first tap.
   */
  @UiThread
  public VideoCallFragment_ViewBinding(final VideoCallFragment target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception message when the id is missing from the
    // layout. It names the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_video_bg, "field 'mIvBg' and method 'onViewClicked'");
    // Stored as a plain View with no castView check, unlike the other clickable widgets, so any
    // widget type with this id is accepted.
    target.mIvBg = view;
    videoBgView = view;
    // The debouncing listener ignores clicks that arrive in quick succession. A double tap on a
    // button such as hang up therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_full_screen, "field 'mIvExitFullScreen' and method 'onViewClicked'");
    target.mIvExitFullScreen = Utils.castView(view, R.id.iv_exit_full_screen, "field 'mIvExitFullScreen'", ImageView.class);
    exitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remote and local video surfaces are clickable as well, so onViewClicked also receives
    // taps on the video areas, for example to switch layouts.
    view = Utils.findRequiredView(source, R.id.opposite_surface, "field 'mOppositeSurface' and method 'onViewClicked'");
    target.mOppositeSurface = Utils.castView(view, R.id.opposite_surface, "field 'mOppositeSurface'", EMCallSurfaceView.class);
    oppositeSurfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_surface, "field 'mLocalSurface' and method 'onViewClicked'");
    target.mLocalSurface = Utils.castView(view, R.id.local_surface, "field 'mLocalSurface'", EMCallSurfaceView.class);
    localSurfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Widgets like this one are only stored. No listener is attached, so unbind clears just the
    // fragment field and keeps no reference here.
    target.mLayoutSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.layout_surface_container, "field 'mLayoutSurfaceContainer'", RelativeLayout.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvCallState = Utils.findRequiredViewAsType(source, R.id.tv_call_state, "field 'mTvCallState'", TextView.class);
    // This id comes from the skin.support package's R class rather than the app's own, so the
    // layout has to use that id for the lookup to succeed.
    target.mChronometer = Utils.findRequiredViewAsType(source, skin.support.R.id.chronometer, "field 'mChronometer'", MyChronometer.class);
    target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'mIvMute' and method 'onViewClicked'");
    target.mIvMute = Utils.castView(view, R.id.iv_mute, "field 'mIvMute'", ImageView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlMute = Utils.findRequiredViewAsType(source, R.id.ll_mute, "field 'mLlMute'", LinearLayout.class);
    // The refuse, hang up and answer buttons each sit inside their own LinearLayout, and both the
    // button and its container are stored. The fragment can then hide a whole row, such as the
    // answer row once a call is connected.
    view = Utils.findRequiredView(source, R.id.btn_refuse_call, "field 'mBtnRefuseCall' and method 'onViewClicked'");
    target.mBtnRefuseCall = Utils.castView(view, R.id.btn_refuse_call, "field 'mBtnRefuseCall'", ImageView.class);
    refuseCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRefuseCall = Utils.findRequiredViewAsType(source, R.id.ll_refuse_call, "field 'mLlRefuseCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_hangup_call, "field 'mBtnHangupCall' and method 'onViewClicked'");
    target.mBtnHangupCall = Utils.castView(view, R.id.btn_hangup_call, "field 'mBtnHangupCall'", ImageView.class);
    hangupCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlHangupCall = Utils.findRequiredViewAsType(source, R.id.ll_hangup_call, "field 'mLlHangupCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_answer_call, "field 'mBtnAnswerCall' and method 'onViewClicked'");
    target.mBtnAnswerCall = Utils.castView(view, R.id.btn_answer_call, "field 'mBtnAnswerCall'", ImageView.class);
    answerCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAnswerCall = Utils.findRequiredViewAsType(source, R.id.ll_answer_call, "field 'mLlAnswerCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_handsfree, "field 'mIvHandsfree' and method 'onViewClicked'");
    target.mIvHandsfree = Utils.castView(view, R.id.iv_handsfree, "field 'mIvHandsfree'", ImageView.class);
    handsfreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlHandsfree = Utils.findRequiredViewAsType(source, R.id.ll_handsfree, "field 'mLlHandsfree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'mIvSwitchCamera' and method 'onViewClicked'");
    target.mIvSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'mIvSwitchCamera'", ImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'mLlSwitchCamera'", LinearLayout.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mTvNetworkStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_status, "field 'mTvNetworkStatus'", TextView.class);
    // The button container is clickable too, so a tap on its empty area also reaches onViewClicked
    // with the container as the view.
    view = Utils.findRequiredView(source, R.id.rl_btn_container, "field 'mRlBtnContainer' and method 'onViewClicked'");
    target.mRlBtnContainer = Utils.castView(view, R.id.rl_btn_container, "field 'mRlBtnContainer'", RelativeLayout.class);
    btnContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super, because only this method clears the fragment
   * fields and removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoCallFragment target = this.target;
    // A second call throws instead of doing nothing. A repeated teardown therefore shows up at
    // once and never touches the fields after they have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the widget fields, so if anything below throws, a retry still
    // reports that the bindings are gone.
    this.target = null;

    // Nulls all 24 widget fields on the fragment, so the fragment no longer holds the destroyed
    // view tree after its views are gone.
    target.mIvBg = null;
    target.mIvExitFullScreen = null;
    target.mOppositeSurface = null;
    target.mLocalSurface = null;
    target.mLayoutSurfaceContainer = null;
    target.mTvNick = null;
    target.mTvCallState = null;
    target.mChronometer = null;
    target.mLlTopContainer = null;
    target.mIvMute = null;
    target.mLlMute = null;
    target.mBtnRefuseCall = null;
    target.mLlRefuseCall = null;
    target.mBtnHangupCall = null;
    target.mLlHangupCall = null;
    target.mBtnAnswerCall = null;
    target.mLlAnswerCall = null;
    target.mIvHandsfree = null;
    target.mLlHandsfree = null;
    target.mIvSwitchCamera = null;
    target.mLlSwitchCamera = null;
    target.mLlBottomContainer = null;
    target.mTvNetworkStatus = null;
    target.mRlBtnContainer = null;

    // Removing each listener breaks the link from the widget back to the fragment through the
    // anonymous listener. A widget that outlives the fragment then cannot call onViewClicked on
    // it.
    videoBgView.setOnClickListener(null);
    videoBgView = null;
    exitFullScreenView.setOnClickListener(null);
    exitFullScreenView = null;
    oppositeSurfaceView.setOnClickListener(null);
    oppositeSurfaceView = null;
    localSurfaceView.setOnClickListener(null);
    localSurfaceView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    refuseCallView.setOnClickListener(null);
    refuseCallView = null;
    hangupCallView.setOnClickListener(null);
    hangupCallView = null;
    answerCallView.setOnClickListener(null);
    answerCallView = null;
    handsfreeView.setOnClickListener(null);
    handsfreeView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    btnContainerView.setOnClickListener(null);
    btnContainerView = null;
  }
}
