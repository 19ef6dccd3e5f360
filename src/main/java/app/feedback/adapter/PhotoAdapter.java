/*
 * Adapts picked photos to grid cells and appends an add cell after them while fewer than
 * CurrentFragmentHolder.maxSelectCount photos are held. Photo cells load their image file through
 * Glide with memory and disk caching turned off. Add cells show a fixed drawable, and the delete
 * icon is hidden on every cell.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import app.feedback.photo.CurrentFragmentHolder;

import java.util.List;

public class PhotoAdapter extends BaseAdapter{

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_ADD = 1;
    /**
     * A single cross-fade factory shared by every image load.
     */
    public DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    private Context context;
    private List<PhotoInfo> photos;
    private ViewHolder holder;
    private LayoutInflater inflater;

    public PhotoAdapter(Context mContext, List<PhotoInfo> listFiles) {
        this.context = mContext;

        this.inflater = LayoutInflater.from(mContext);

        this.photos = listFiles;

    }

    @Override
    public int getCount() {

        // Example: with a limit of 3, two photos give 3 cells (two photos plus the add cell),
        // three photos give 3 cells with no add cell, and no photos give the single add cell.
        int size = 1;

        // one extra cell for the "add" button until the photo limit is reached
        if(photos != null && !photos.isEmpty()){
            if(photos.size() < CurrentFragmentHolder.maxSelectCount){
                size = photos.size()+1;
            }else{
                size = CurrentFragmentHolder.maxSelectCount;
            }
        }

        return size;
    }

    @Override
    public Object getItem(int position) {

        // Positions without a photo return an empty string rather than null.
        Object item = "";

        if(photos != null && !photos.isEmpty()){

            if(position >= photos.size()){
            }else{
                item = photos.get(position);
            }
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types are reported, but both inflate the same layout, so a recycled view fits either
        // type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // With no photos, every position is an add cell.
        int type = 1;

        if(photos != null && !photos.isEmpty()){

            if(position >= photos.size()){
                type = TYPE_ADD;
            }else{
                type = TYPE_ITEM;
            }
        }else{
            type = TYPE_ADD;
        }

        return type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_add_image,
                    parent, false);

            holder.image = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.itemView = convertView;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(getItemViewType(position) == TYPE_ADD){
            holder.image.setImageResource(R.drawable.add_bg);
        }else{
            Glide.with(context).load("file://" + photos.get(position).getPhotoPath()).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.with(crossFadeFactory)).into(holder.image);
        }

        // Hidden on every bind, including for photo cells.
        holder.deleteButton.setVisibility(View.GONE);

        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView deleteButton;
        public View itemView;
    }
}
