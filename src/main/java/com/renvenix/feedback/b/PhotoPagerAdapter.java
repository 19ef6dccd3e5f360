/*
 * Pages through a list of local photos, building a zoomable photo view for each page when the
 * pager asks for it and removing it when the pager discards that page. The page key returned to
 * the pager is the view itself, which is why an identity check in isViewFromObject is enough.
 */
package com.renvenix.feedback.b;

import android.app.Activity;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welridor.library.PhotoView;
import com.bumptech.glide.Glide;
import com.renvenix.feedback.model.PhotoInfo;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<PhotoInfo> photos;

    public PhotoPagerAdapter(Activity activity, List<PhotoInfo> photos) {

        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        PhotoInfo photo = photos.get(position);
        PhotoView photoView = new PhotoView(activity);
        photoView.enable();

        // The stored value is a file system path, so the file scheme is prefixed for Glide to load
        // it as a local file URI.
        Glide.with(activity).load("file://"+photo.getPhotoPath()).into(photoView);
        parent.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        if (photos == null) {
            return 0;
        }
        return photos.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
