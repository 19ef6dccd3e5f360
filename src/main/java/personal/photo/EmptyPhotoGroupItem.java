/*
 * Claims non-null photo groups with no month, which is the placeholder group the fragment adds
 * when its only image has no creation time.
 */
package personal.photo;

import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;
import com.evratix.thinksnsplus.widget.EmptyItem;

public class EmptyPhotoGroupItem extends EmptyItem<PersonalPhotoGroupBean> {
    @Override
    public boolean isForViewType(PersonalPhotoGroupBean item, int position) {
        if (item != null) {
            return item.getMonth() == null;
        }
        return false;
    }
}
