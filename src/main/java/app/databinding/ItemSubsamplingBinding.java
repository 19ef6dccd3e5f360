/*
 * Gives typed access to the SubsamplingScaleImageView2 in the item_imageviewer_subsampling layout.
 * The static bind and inflate overloads funnel into ViewDataBinding's bind or inflateInternal with
 * that layout id and cast the result. Where no component is given, they fill in DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.iielse.imageviewer.R;
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2;

public abstract class ItemSubsamplingBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView2 subsamplingView;

  /**
   * Stores the view as given; ItemSubsamplingBindingImpl finds it in the root before calling this.
   */
  public ItemSubsamplingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubsamplingScaleImageView2 subsamplingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subsamplingView = subsamplingView;
  }

  /**
   * Use this for a root that is already inflated; it creates no new views.
   */
  public static ItemSubsamplingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubsamplingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemSubsamplingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_imageviewer_subsampling);
  }

  @NonNull
  public static ItemSubsamplingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubsamplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsamplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true the root is added to parent during inflation; otherwise parent
    // only supplies layout parameters.
    return (ItemSubsamplingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_imageviewer_subsampling, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSubsamplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSubsamplingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_imageviewer_subsampling, null, false, bindingComponent);
  }
}
