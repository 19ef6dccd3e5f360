/*
 * Renders one month group as its month title above a three-column grid of that group's images. It
 * claims only non-null groups that carry an image list.
 */
package personal.photo;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;
import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoAdapter;

import java.util.List;

public class PhotoGroupDelegate implements ItemViewDelegate<PersonalPhotoGroupBean> {
    /**
     * Overwritten on each convert, so it only holds the images of the most recently bound group.
     */
    private List<DynamicDetailBeanV2.ImagesBean> currentImages;

    public Context context;

    public PhotoGroupDelegate(Context context) {
        this.context=context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_personal_photos_header;
    }

    @Override
    public boolean isForViewType(PersonalPhotoGroupBean item, int position) {
        // Null items and groups without an image list are left to the other delegates.
        if (item!=null) {
            return item.getImagesBeanList()!=null;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, PersonalPhotoGroupBean personalPhotoGroupBean, PersonalPhotoGroupBean lastT, int position, int itemCounts) {
        holder.setText(R.id.tv_title_time,personalPhotoGroupBean.getMonth());
        // A new GridLayoutManager and PersonalPhotoAdapter are created on every bind, so a
        // recycled row always shows the images of the group just bound.
        RecyclerView recyclerView = holder.getView(R.id.photo_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        currentImages=personalPhotoGroupBean.getImagesBeanList();
        PersonalPhotoAdapter personalPhotoAdapter=new PersonalPhotoAdapter(context,currentImages);
        recyclerView.setAdapter(personalPhotoAdapter);
    }
}
