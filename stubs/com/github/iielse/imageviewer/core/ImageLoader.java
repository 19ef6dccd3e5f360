// Stand-in for ImageLoader of com.github.iielse:imageviewer (not served): loads a photo, large image or video into its page.
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

public interface ImageLoader {
    void load(ImageView view, Photo data, RecyclerView.ViewHolder viewHolder);

    void load(SubsamplingScaleImageView subsamplingView, Photo data, RecyclerView.ViewHolder viewHolder);

    void load(ExoVideoView2 exoVideoView, Photo data, RecyclerView.ViewHolder viewHolder);
}
