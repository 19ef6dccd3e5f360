/*
 * Draws one month group as a row: a month title above a three-column grid of that month's photos.
 * The group adapter picks this delegate for any group whose image list is set. Each bind gives the
 * inner RecyclerView a new grid layout manager and a new PersonalPhotoAdapter over the group's
 * images.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;

import java.util.List;

public class PersonalPhotoHeaderDelegate implements ItemViewDelegate<PersonalPhotoGroupBean> {

    protected Context mContext;
    /**
     * Holds only the list from the most recent bind and is overwritten for every row.
     */
    private List<DynamicDetailBeanV2.ImagesBean> imageList;

    public PersonalPhotoHeaderDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_personal_photos_header;
    }

    @Override
    public boolean isForViewType(PersonalPhotoGroupBean item, int position) {
        return hasImages(item, position);
    }

    public boolean hasImages(PersonalPhotoGroupBean item, int position) {
        // The position argument is ignored. A group is claimed only when it and its image list are
        // non-null, which leaves groups without a list to another delegate.
        return item != null && item.getImagesBeanList() != null;
    }

    @Override
    public void convert(ViewHolder holder, PersonalPhotoGroupBean personalPhotoGroupBean, PersonalPhotoGroupBean lastT, int position, int itemCount) {
        bindGroup(holder, personalPhotoGroupBean, lastT, position, itemCount);
    }

    public void bindGroup(ViewHolder holder, PersonalPhotoGroupBean personalPhotoGroupBean, PersonalPhotoGroupBean lastT, int position, int itemCount) {
        holder.setText(R.id.tv_title_time, personalPhotoGroupBean.getMonth());
        RecyclerView photoList = holder.getView(R.id.photo_list);
        photoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageList = personalPhotoGroupBean.getImagesBeanList();
        photoList.setAdapter(new PersonalPhotoAdapter(mContext, imageList));
    }
}
