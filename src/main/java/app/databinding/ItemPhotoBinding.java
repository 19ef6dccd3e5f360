/*
 * Gives typed access to the single PhotoView2 in the item_imageviewer_photo layout. Each static
 * bind or inflate overload ends in ViewDataBinding's bind or inflateInternal with that layout and
 * casts the result; overloads without a component pass DataBindingUtil's default one.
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
import com.github.iielse.imageviewer.widgets.PhotoView2;

public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView2 photoView;

  /**
   * Only stores the photo view; finding it in the inflated root is the caller's job.
   */
  public ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView2 photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemPhotoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_imageviewer_photo);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters and the returned root
    // is not yet added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_imageviewer_photo, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent, so the root gets no layout parameters from a parent and must be added
    // to a hierarchy by the caller.
    return (ItemPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_imageviewer_photo, null, false, bindingComponent);
  }
}
