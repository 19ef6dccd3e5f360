/*
 * Binds views from a MusicDetailFragment layout to the fragment's fields, routes clicks on five of
 * those views to the fragment's onClick, and undoes both in unbind(). The constructor looks up
 * each id in the source view, casts the view to the field's type and assigns it. The five
 * clickable views are also stored in this object's own fields, because unbind() needs them to
 * detach their listeners. unbind() may be called only once; after it, neither the fragment fields
 * nor this object refer to any bound view.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_album_detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.evratix.thinksnsplus.widget.NestedScrollLineayLayout;

public class MusicDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null and uses that null to detect a second call.
   */
  private MusicDetailFragment target;

  /**
   * This and the next four fields keep the clickable views so unbind() can remove their listeners
   * after the fragment's fields are cleared.
   */
  private View backView;

  private View playVolumeView;

  private View shareView;

  private View commentView;

  private View favoriteView;

  /**
   * Must run on the main thread. Each required lookup throws IllegalStateException carrying the
   * quoted field description if the id is absent or the view has the wrong type, so a layout
   * lacking any of these ids cannot be bound.
   */
  @UiThread
  public MusicDetailFragment_ViewBinding(final MusicDetailFragment target, View source) {
    this.target = target;
    View view;
    target.mFragmentMusicDetailHeadIamge = Utils.findRequiredViewAsType(source, R.id.fragment_music_detail_head_iamge, "field 'mFragmentMusicDetailHeadIamge'", ImageView.class);
    target.mFragmentMusicDetailName = Utils.findRequiredViewAsType(source, R.id.fragment_music_detail_name, "field 'mFragmentMusicDetailName'", TextView.class);
    target.mFragmentMusicDetailDec = Utils.findRequiredViewAsType(source, R.id.fragment_music_detail_dec, "field 'mFragmentMusicDetailDec'", TextView.class);
    // The header info field is bound to the nestedscroll_target id, not to an id that follows the
    // field's name.
    target.mFragmentMusicDetailHeadInfo = Utils.findRequiredViewAsType(source, R.id.nestedscroll_target, "field 'mFragmentMusicDetailHeadInfo'", RelativeLayout.class);
    target.mRvMusicDetailList = Utils.findRequiredViewAsType(source, R.id.rv_music_detail_list, "field 'mRvMusicDetailList'", RecyclerView.class);
    // For clickable views, lookup and cast are split so the uncast View can be stored in backView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.fragment_music_detail_back, "field 'mFragmentMusicDetailBack' and method 'onClick'");
    target.mFragmentMusicDetailBack = Utils.castView(view, R.id.fragment_music_detail_back, "field 'mFragmentMusicDetailBack'", TextView.class);
    backView = view;
    // The debouncing listener ignores clicks while an earlier debounced click's posted re-enable
    // has not yet run on the main thread, so a quick double tap reaches onClick once. This state
    // is shared by all five buttons, and each forwards the clicked view to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFragmentMusicDetailScrollview = Utils.findRequiredViewAsType(source, R.id.fragment_music_detail_scrollview, "field 'mFragmentMusicDetailScrollview'", NestedScrollLineayLayout.class);
    target.mFragmentMusicDetailTitle = Utils.findRequiredViewAsType(source, R.id.fragment_music_detail_title, "field 'mFragmentMusicDetailTitle'", RelativeLayout.class);
    // The empty-state view is kept as a plain View, so no cast step is needed.
    target.mFragmentMusicDetailEmpty = Utils.findRequiredView(source, R.id.fragment_music_detail_empty, "field 'mFragmentMusicDetailEmpty'");
    target.mFragmentMusicDetailCenterTitle = Utils.findRequiredViewAsType(source, R.id.fragment_music_detail_center_title, "field 'mFragmentMusicDetailCenterTitle'", TextView.class);
    target.mFragmentMusicDetailCenterSubTitle = Utils.findRequiredViewAsType(source, R.id.fragment_music_detail_center_sub_title, "field 'mFragmentMusicDetailCenterSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_music_detail_playvolume, "field 'mFragmentMusicDetailPlayvolume' and method 'onClick'");
    target.mFragmentMusicDetailPlayvolume = Utils.castView(view, R.id.fragment_music_detail_playvolume, "field 'mFragmentMusicDetailPlayvolume'", IconTextView.class);
    playVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_music_detail_share, "field 'mFragmentMusicDetailShare' and method 'onClick'");
    target.mFragmentMusicDetailShare = Utils.castView(view, R.id.fragment_music_detail_share, "field 'mFragmentMusicDetailShare'", IconTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_music_detail_comment, "field 'mFragmentMusicDetailComment' and method 'onClick'");
    target.mFragmentMusicDetailComment = Utils.castView(view, R.id.fragment_music_detail_comment, "field 'mFragmentMusicDetailComment'", IconTextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_music_detail_favorite, "field 'mFragmentMusicDetailFavorite' and method 'onClick'");
    target.mFragmentMusicDetailFavorite = Utils.castView(view, R.id.fragment_music_detail_favorite, "field 'mFragmentMusicDetailFavorite'", IconTextView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragmentMusicDetailMusicCount = Utils.findRequiredViewAsType(source, R.id.fragment_music_detail_music_count, "field 'fragmentMusicDetailMusicCount'", TextView.class);
    target.fragmentAlbumDetail = Utils.findRequiredViewAsType(source, R.id.fragment_album_detail, "field 'fragmentAlbumDetail'", FrameLayout.class);
  }

  /**
   * Subclasses overriding this must call it. Clearing target first makes a second call fail with
   * IllegalStateException instead of touching fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MusicDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentMusicDetailHeadIamge = null;
    target.mFragmentMusicDetailName = null;
    target.mFragmentMusicDetailDec = null;
    target.mFragmentMusicDetailHeadInfo = null;
    target.mRvMusicDetailList = null;
    target.mFragmentMusicDetailBack = null;
    target.mFragmentMusicDetailScrollview = null;
    target.mFragmentMusicDetailTitle = null;
    target.mFragmentMusicDetailEmpty = null;
    target.mFragmentMusicDetailCenterTitle = null;
    target.mFragmentMusicDetailCenterSubTitle = null;
    target.mFragmentMusicDetailPlayvolume = null;
    target.mFragmentMusicDetailShare = null;
    target.mFragmentMusicDetailComment = null;
    target.mFragmentMusicDetailFavorite = null;
    target.fragmentMusicDetailMusicCount = null;
    target.fragmentAlbumDetail = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture the
    // fragment, so a view that outlived the fragment would otherwise keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    playVolumeView.setOnClickListener(null);
    playVolumeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
