/*
 * Gives typed access to ten views of the item_imageviewer_video layout: four image views, two
 * linear layouts, a seek bar, two text views and an ExoVideoView2. The constructor stores them in
 * the order received. The static bind and inflate overloads reach ViewDataBinding's bind or
 * inflateInternal with that layout id and cast the result. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.iielse.imageviewer.R;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ExoVideoView2 videoView;

  /**
   * Takes ten views in a fixed order that any subclass must match; swapping two of the same type,
   * such as two of the four ImageViews, would still compile but put the wrong view in a field.
   */
  public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView imageView, ImageView playButton, LinearLayout layoutTop,
      LinearLayout bottomBar, SeekBar progressBar, ImageView startButton, TextView currentTime,
      TextView totalTime, ExoVideoView2 videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imageView = imageView;
    this.playButton = playButton;
    this.layoutTop = layoutTop;
    this.bottomBar = bottomBar;
    this.progressBar = progressBar;
    this.startButton = startButton;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.videoView = videoView;
  }

  /**
   * Wraps a root inflated elsewhere instead of inflating a new one.
   */
  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemVideoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_imageviewer_video);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_imageviewer_video, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so the caller must add the root to a hierarchy.
    return (ItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_imageviewer_video, null, false, bindingComponent);
  }
}
