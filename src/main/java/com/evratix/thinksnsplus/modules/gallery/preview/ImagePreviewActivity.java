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
 * Full-screen pager over the images its callers put in the extras: "IMAGE_INFO" (a list of
 * ImageBean) opened at "CURRENT_ITEM". A tap on an image closes it.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageBean> images = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        int current = 0;
        if (extras != null) {
            Object info = extras.getSerializable("IMAGE_INFO");
            if (info instanceof List) {
                images.addAll((List<ImageBean>) info);
            }
            current = extras.getInt("CURRENT_ITEM", 0);
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xff000000);
        pager.setAdapter(new ImagePagerAdapter(images));
        pager.setCurrentItem(current);
        setContentView(pager);
    }

    /** Handles a tap on the shown image: the preview closes. */
    public void handlePhotoTap() {
        finish();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final List<ImageBean> images;

        ImagePagerAdapter(List<ImageBean> images) {
            this.images = images;
        }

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
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> handlePhotoTap());
            ImageBean image = images.get(position);
            Object source = image.getListCacheUrl() != null ? image.getListCacheUrl() : image.getImgUrl();
            Glide.with(ImagePreviewActivity.this).load(source).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
