/*
 * The view delegate for one month row of the video tab. isForViewType claims the group beans that
 * carry a video list. convert sets the month title and fills a nested three-column grid with that
 * month's video covers, loaded by Glide. The row reuses the photo tab's header and cell layouts.
 */
package personal.video.item;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;
import com.us.evtavo.R;

/**
 * One month of the personal page's video tab: the month title and a three-column grid of that
 * month's video covers (the video twin of personal.photo.PhotoGroupDelegate).
 */
public class VideoItemViewDelegate implements ItemViewDelegate<PersonalPhotoGroupBean> {
    private final Context context;

    public VideoItemViewDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_personal_photos_header;
    }

    /** Group beans with a video list are month rows; the empty bean is EmptyPhotoGroupItem's. */
    @Override
    public boolean isForViewType(PersonalPhotoGroupBean item, int position) {
        // A photo-only group and a null item both have no video list, so other delegates handle
        // them.
        return item != null && item.getVideoList() != null;
    }

    @Override
    public void convert(ViewHolder holder, PersonalPhotoGroupBean group, PersonalPhotoGroupBean lastT, int position, int itemCounts) {
        // The month text is shown as the row's title.
        holder.setText(R.id.tv_title_time, group.getMonth());
        RecyclerView recyclerView = holder.getView(R.id.photo_list);
        // Rows are recycled across months, so each bind sets a fresh grid and an adapter for the
        // current group's videos.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The inner adapter is built on the group's own video list, with one cell per video.
        recyclerView.setAdapter(new CommonAdapter<DynamicDetailBeanV2.Video>(context, R.layout.item_personal_photos, group.getVideoList()) {
            @Override
            protected void convert(ViewHolder cell, DynamicDetailBeanV2.Video video, int index) {
                ImageView cover = cell.getView(R.id.iv_personal_img);
                // The default image shape shows while the cover loads.
                Glide.with(context).load(video.getCover()).placeholder(com.zenmeno.core.R.drawable.shape_default_image).into(cover);
            }
        });
    }
}
