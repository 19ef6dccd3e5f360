/*
 * Turns inflated views into typed binding objects for four layouts by checking each view's tag
 * string, and maps tag strings back to layout resource ids. A layout id is first translated
 * through LAYOUT_IDS into a small local constant that picks a switch branch. The view's tag must
 * then equal that layout's exact tag, or an exception is thrown. Unknown layouts give null or 0.
 */
package com.github.iielse.imageviewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImageViewerDialogBindingImpl;
import app.databinding.ItemPhotoBindingImpl;
import app.databinding.ItemSubsamplingBindingImpl;
import app.databinding.ItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean an unknown layout.
   */
  private static final int LAYOUT_DIALOG = 1;

  private static final int LAYOUT_PHOTO = 2;

  private static final int LAYOUT_SUBSAMPLING = 3;

  private static final int LAYOUT_VIDEO = 4;

  // Maps layout resource ids to the local layout constants above.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.fragment_image_viewer_dialog, LAYOUT_DIALOG);
    LAYOUT_IDS.put(R.layout.item_imageviewer_photo, LAYOUT_PHOTO);
    LAYOUT_IDS.put(R.layout.item_imageviewer_subsampling, LAYOUT_SUBSAMPLING);
    LAYOUT_IDS.put(R.layout.item_imageviewer_video, LAYOUT_VIDEO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list always holds exactly one mapper, from the base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored in LOCAL_NAMES.
    return LocalIdNames.LOCAL_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id yields 0 here, which skips the block below and falls through to return
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged view fails here before any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_imageviewer_photo maps to 2, so the view's tag must equal
      // "layout/item_imageviewer_photo_0" to build an ItemPhotoBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOG: {
          if ("layout/fragment_image_viewer_dialog_0".equals(tag)) {
            return new ImageViewerDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_viewer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTO: {
          if ("layout/item_imageviewer_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_imageviewer_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSAMPLING: {
          if ("layout/item_imageviewer_subsampling_0".equals(tag)) {
            return new ItemSubsamplingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_imageviewer_subsampling is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEO: {
          if ("layout/item_imageviewer_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_imageviewer_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any layout lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for null; no binding is built from several views, so
      // this overload returns null whenever it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag absent from TAGS.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTags {
    /**
     * Keys are the same tag strings that getDataBinder compares, so a tag found here maps back to
     * the layout it came from.
     */
    public static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(4);

    static {
      TAGS.put("layout/fragment_image_viewer_dialog_0", R.layout.fragment_image_viewer_dialog);
      TAGS.put("layout/item_imageviewer_photo_0", R.layout.item_imageviewer_photo);
      TAGS.put("layout/item_imageviewer_subsampling_0", R.layout.item_imageviewer_subsampling);
      TAGS.put("layout/item_imageviewer_video_0", R.layout.item_imageviewer_video);
    }

    private LayoutTags() { }
  }

  public static class LocalIdNames {
    public static final SparseArray<String> LOCAL_NAMES = new SparseArray<String>(1);

    private LocalIdNames() { }

    static {
      LOCAL_NAMES.put(0, "_all");
    }
  }
}
