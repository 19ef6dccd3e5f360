/*
 * Gives typed access to three views of the viewer dialog layout: a background view, a
 * constraint-layout overlay and a ViewPager2. Each static bind or inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with the fragment_image_viewer_dialog layout id and
 * casts the result. Overloads that take no component pass DataBindingUtil's default component
 * instead. The constructor only stores the views it receives, so a subclass must find them in the
 * root first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.iielse.imageviewer.R;
import com.github.iielse.imageviewer.widgets.BackgroundView;

public abstract class ImageViewerDialogBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundView background;

  @NonNull
  public final ConstraintLayout overlayView;

  @NonNull
  public final ViewPager2 viewer;

  /**
   * Only stores the views it is handed; ImageViewerDialogBindingImpl looks them up in the inflated
   * root before calling this.
   */
  public ImageViewerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundView background, ConstraintLayout overlayView, ViewPager2 viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.overlayView = overlayView;
    this.viewer = viewer;
  }

  /**
   * Binds to a view that was inflated elsewhere, using the default component.
   */
  public static ImageViewerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewerDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ImageViewerDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_image_viewer_dialog);
  }

  @NonNull
  public static ImageViewerDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageViewerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    return (ImageViewerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_viewer_dialog, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ImageViewerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (ImageViewerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_viewer_dialog, null, false, bindingComponent);
  }
}
