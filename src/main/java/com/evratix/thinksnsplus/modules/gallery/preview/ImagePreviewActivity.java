/*
 * Builds a black ViewPager in code, with one ImageView page per ImageBean from the intent, and
 * opens it on the requested index. Each page loads the full image, uses the list's sized copy as
 * its thumbnail, and closes the activity on tap. Pages are added in instantiateItem and removed in
 * destroyItem; because each page view is its own key, isViewFromObject matches by identity.
 */
package com.evratix.thinksnsplus.modules.gallery.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.impl.photoselector.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen preview of a list of images: the extras "IMAGE_INFO" (the ImageBeans) and
 * "CURRENT_ITEM" (the one to open on); swipe between them, tap one to close.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing list give an empty pager instead of a crash; the list is
        // read once for the null check and again for the unchecked cast.
        List<ImageBean> images = extras == null || extras.getSerializable("IMAGE_INFO") == null
                ? new ArrayList<>() : (List<ImageBean>) extras.getSerializable("IMAGE_INFO");
        ViewPager pager = new ViewPager(this);
        // Opaque black fills the space that FIT_CENTER leaves around images whose shape differs
        // from the screen.
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageBean image = images.get(position);
                // The sized copy the list showed comes first (it is cached), then the full image.
                Glide.with(imageView).load(image.getImgUrl())
                        .thumbnail(Glide.with(imageView).load(image.getListCacheUrl()))
                        .into(imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Without extras or without CURRENT_ITEM, getInt returns 0, so the first image opens. The
        // adapter is set first because ViewPager ignores setCurrentItem while it has no adapter.
        pager.setCurrentItem(extras == null ? 0 : extras.getInt("CURRENT_ITEM"));
        setContentView(pager);
    }
}
