/*
 * Feeds a ViewPager of zoomable image pages built from a list of ImageBean items, and lets a long
 * press save that page's image to the device gallery. instantiateItem inflates each page, shows
 * any bitmap the NineGridView loader already holds, then starts a Glide load of the list cache URL
 * into the same PhotoView. The ViewPager reports the visible page through setPrimaryItem, which
 * getPrimaryView and getPhotoView read back. A long press records its image in longPressedImage
 * and opens one shared popup whose save action runs saveImage. saveImage downloads on the io
 * scheduler and reports the outcome through one snackbar at a time, anchored on the last container
 * seen.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.us.evtavo.R;
import com.evratix.baseproject.config.PathConfig;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.widget.photoview.PhotoView;
import com.evratix.baseproject.widget.photoview.PhotoViewAttacher;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.mysnackbar.TSnackbar;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.gallery.preview.ImagePreviewActivity;
import com.evratix.thinksnsplus.modules.gallery.preview.NineGridView;
import com.evratix.thinksnsplus.utils.DealPhotoUtils;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also serves as the tap listener of every PhotoView it creates, forwarding each tap to the
 * hosting activity.
 */
public class GalleryPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

  /**
   * Used for resources and also cast to ImagePreviewActivity and Activity, so it must be the
   * hosting ImagePreviewActivity.
   */
  private Context context;
  /**
   * Built on the first long press and reused for every later one.
   */
  private ActionPopupWindow actionPopup;
  /**
   * Set on every long press before the popup shows, because the shared popup's save listener is
   * created once and must read the current image from here, not from the page that first built the
   * popup.
   */
  private ImageBean longPressedImage;
  /**
   * Last container handed to instantiateItem; both snackbars anchor on it, so prompts need at
   * least one page to have been created.
   */
  protected ViewGroup container;
  /**
   * Page view the ViewPager last marked as current; null until setPrimaryItem first runs.
   */
  private View primaryView;
  private List<ImageBean> imageBeans;
  /**
   * Only one snackbar exists at a time; each show method dismisses and replaces the previous one.
   */
  private TSnackbar snackbar;

  public GalleryPagerAdapter(Context context, @NonNull List<ImageBean> imageBeans) {
    this.imageBeans = imageBeans;
    this.context = context;
  }

  @Override
  public int getCount() {
    return imageBeans.size();
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    // The object is the page View returned by instantiateItem, so this cast holds.
    this.primaryView = ((View) object);
  }

  public View getPrimaryView() {
    return primaryView;
  }

  /**
   * Must be called after setPrimaryItem has run, or primaryView is still null and this throws.
   */
  public ImageView getPhotoView() {
    return (ImageView) primaryView.findViewById(R.id.pv);
  }

  /**
   * The cast needs the adapter's context to be an ImagePreviewActivity; any other context throws
   * ClassCastException.
   */
  @Override
  public void onPhotoTap(View view, float x, float y) {
    ((ImagePreviewActivity) context).handlePhotoTap();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    this.container = container;
    View item = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
    ProgressBar mProgressBar = (ProgressBar) item.findViewById(R.id.pb);
    PhotoView photoView = (PhotoView) item.findViewById(R.id.pv);
    photoView.setMaximumScale(6);
    photoView.setOnPhotoTapListener(this);
    final ImageBean imageBean = imageBeans.get(position);
    // Shows a memory-cached bitmap at once so the page is not blank while the Glide request below
    // is in flight; the Glide result then replaces it.
    loadCachedImage(imageBean, photoView);
    Log.e("GalleryAdapter", "ImageBean == " + imageBean.toString() + " size == " + imageBeans.size());
    Glide
        .with(context)
        .load(imageBean.getListCacheUrl())
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(com.zenmeno.core.R.mipmap.queshengtu)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(new GlideDrawableImageViewTarget(photoView, 0));

    // The page is added before being returned, since isViewFromObject matches the returned object
    // against the container's child views.
    container.addView(item);

    photoView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        longPressedImage = imageBean;
        if (actionPopup == null) {
          actionPopup = ActionPopupWindow.builder()
              .backgroundAlpha(1f)
              .bottomStr(context.getString(com.fenrerix.video.R.string.cancel))
              .item1Str(context.getString(com.fenrerix.video.R.string.save_to_photo))
              .isOutsideTouch(true)
              .isFocus(true)
              .with((Activity) context)
              .item1ClickListener(() -> {
                actionPopup.dismiss();
                saveImage(longPressedImage);
              })
              .bottomClickListener(() -> actionPopup.dismiss())
              .build();
        }

        actionPopup.show();
        // Returning true consumes the long press so the view's normal click handling does not also
        // run.
        return true;
      }
    });

    return item;
  }

  /**
   * Tries the list cache URL first and the full image URL second; with no bitmap for either, a
   * fixed drawable resource is shown instead.
   */
  private void loadCachedImage(ImageBean imageBean, PhotoView primaryView) {

    Bitmap resource = NineGridView.getImageLoader().getCacheImage(imageBean.getListCacheUrl());

    if (resource == null) {
      resource = NineGridView.getImageLoader().getCacheImage(imageBean.getImgUrl());

    }
    if (resource == null) {
      primaryView.setImageResource(com.zenmeno.core.R.mipmap.add);
    } else {
      primaryView.setImageBitmap(resource);
    }

  }

  /**
   * Picks a source, downloads it with Glide off the main thread, copies it into
   * PathConfig.GALLERY_PATH and reports the outcome on the main thread. With an empty image URL
   * the source comes from ImageUtils.imagePathConvertV2 with the storage id and the app token;
   * otherwise the URL string is used directly.
   */
  public void saveImage(ImageBean savedImage) {
    Object have = null;
    String have_no = null;
    if (TextUtils.isEmpty(savedImage.getImgUrl())) {
      have = ImageUtils.imagePathConvertV2(true, savedImage.getStorage_id(), 0, 0, 100, AppApplication.getToken());
    } else {
      have_no = savedImage.getImgUrl();
    }

    // doOnSubscribe shows the progress snackbar on the subscribing thread before any work;
    // observeOn(io) then moves the blocking download in map off that thread, which Glide's get()
    // requires.
    Observable.just(have != null ? have : have_no)
        .doOnSubscribe(() -> showProgressSnackbar(context.getResources().getString(com.fenrerix.video.R.string.save_pic_ing)))
        .observeOn(Schedulers.io())
        .map(o -> {
          // Stays -1 if the download throws InterruptedException or ExecutionException, so the
          // subscriber shows the save_failure1 prompt.
          String result = "-1";
          try {
            File cover = Glide.with(context.getApplicationContext())
                .load(o)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();// 查找本地的缓存图片

            // A GlideUrl source is named by its string URL, so the file name depends on the
            // address alone.
            String oUrl = o instanceof GlideUrl ? ((GlideUrl) o).toStringUrl() : o.toString();
            StringBuilder stringBuilder = new StringBuilder();
            // The name is the MD5 string of the URL plus .gif when the downloaded file is a GIF,
            // otherwise .jpg, so saving the same URL twice yields the same file name.
            stringBuilder.append(ConvertUtils.getStringMD5(oUrl));
            if (DealPhotoUtils.checkPhotoIsGif(cover.getAbsolutePath())) {
              stringBuilder.append(".gif");
            } else {
              stringBuilder.append(".jpg");
            }
            result = FileUtils.saveFileByFileData(cover, stringBuilder.toString(), PathConfig.GALLERY_PATH);
            // Any result other than -1 or -2 is taken as the saved file's path and registered with
            // the album.
            if (!"-1".equals(result) && !"-2".equals(result)) {
              //刷新相册
              File galleryFile = new File(result);
              FileUtils.insertPhotoToAlbumAndRefresh(context, galleryFile);
            }

          } catch (InterruptedException e) {
            e.printStackTrace();
          } catch (ExecutionException e) {
            e.printStackTrace();
          }

          return result;
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(s -> {
          if (context == null) {
            return;
          }
          int type;
          // Maps the result to a prompt type: -2 gives TYPE_FAILURE_2, -1 gives TYPE_FAILURE, and
          // a saved path falls to -1, which matches neither constant and so reaches the success
          // branch below.
          switch (s) {
            case "-2":
              type = TYPE_FAILURE_2;
              break;
            case "-1":
              type = TYPE_FAILURE;
              break;
            default:
              type = -1;
          }

          String tips;
          Prompt prompt;
          switch (type) {
            case TYPE_FAILURE:
              tips = context.getResources().getString(com.fenrerix.video.R.string.save_failure1);
              prompt = Prompt.ERROR;
              break;
            case TYPE_FAILURE_2:
              tips = context.getResources().getString(com.fenrerix.video.R.string.save_failure2);
              prompt = Prompt.ERROR;
              break;
            default:
              tips = context.getResources().getString(com.fenrerix.video.R.string.save_success);
              prompt = Prompt.SUCCESS;
          }
          showPrompt(tips, prompt);
        }, Throwable::printStackTrace);
  }

  public void showPrompt(String title, Prompt prompt) {
    if (snackbar != null) {
      snackbar.dismiss();
      snackbar = null;
    }

    snackbar = TSnackbar.make(container, title, -1)
        .setTextColor(context.getResources().getColor(com.fenrerix.video.R.color.important_for_content))
        .setPromptThemBackground(prompt)
        .setCallback(new TSnackbar.Callback() {
          @Override
          public void onDismissed(TSnackbar snackbar, int event) {
            super.onDismissed(snackbar, event);
          }
        });
    snackbar.show();
  }

  /**
   * Shows a loading snackbar with a progress icon; showPrompt dismisses it when the save finishes,
   * since both methods share the snackbar field.
   */
  public void showProgressSnackbar(String title) {
    if (snackbar != null) {
      snackbar.dismiss();
      snackbar = null;
    }

    snackbar = TSnackbar
        .make(container, title, -2)
        .setPromptThemBackground(Prompt.SUCCESS)
        .addIconProgressLoading(com.zenmeno.core.R.drawable.frame_loading_grey, true, false);
    snackbar.show();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Only the view is removed; the adapter keeps no per-page state to release.
    container.removeView(((View) object));
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity check works because instantiateItem returns the page view itself as the key object.
    return view == object;
  }

  /**
   * Codes for the two failure results; the success case uses -1, which differs from both.
   */
  private static final int TYPE_FAILURE = 0;
  private static final int TYPE_FAILURE_2 = 1;

}
