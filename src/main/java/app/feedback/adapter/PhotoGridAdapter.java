/*
 * Shows one photo per grid cell, loading the file at the photo's path with Glide and cropping it
 * to the cell's center. The cell's select mark is activated while the photo is in the selected
 * list.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.util.List;

/** The picker's photo grid: each photo of the folder, its mark activated while it is selected. */
public class PhotoGridAdapter extends BaseHolderAdapter<PhotoGridAdapter.PhotoViewHolder, PhotoInfo> {
    /**
     * Shared with the owner rather than copied, so changes to it show at the next bind. contains
     * compares photos with their equals.
     */
    private final List<PhotoInfo> selectedPhotos;

    public PhotoGridAdapter(Context context, List<PhotoInfo> photos, List<PhotoInfo> selectedPhotos) {
        super(context, photos);
        this.selectedPhotos = selectedPhotos;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflateView(R.layout.item_photo_grid, parent));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        PhotoInfo photo = getItem(position);
        Glide.with(context).load(new File(photo.getPhotoPath())).centerCrop().into(holder.photoView);
        // Set on every bind, since a recycled cell may still carry the mark of the photo it showed
        // before.
        holder.selectView.setActivated(selectedPhotos.contains(photo));
    }

    public static class PhotoViewHolder extends BaseHolderAdapter.BaseHolder {
        public final ImageView photoView;
        public final View selectView;

        PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            selectView = itemView.findViewById(R.id.iv_photo_select);
        }
    }
}
