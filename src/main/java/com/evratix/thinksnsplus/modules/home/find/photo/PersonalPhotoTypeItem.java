/*
 * Claims for the EmptyItem row type every group bean whose month is null.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import com.evratix.thinksnsplus.data.beans.PersonalPhotoGroupBean;
import com.evratix.thinksnsplus.widget.EmptyItem;

/**
 * 没有月份的分组使用空布局显示
 */
public class PersonalPhotoTypeItem extends EmptyItem {
    /**
     * The cast throws ClassCastException for any other item type; a null item passes the cast and
     * yields false.
     */
    @Override
    public boolean isForViewType(Object item, int position) {
        return isMonthHeader((PersonalPhotoGroupBean) item, position);
    }

    /**
     * Position is ignored; only the bean's month decides.
     */
    public boolean isMonthHeader(PersonalPhotoGroupBean item, int position) {
        return item != null && item .getMonth() == null;
    }
}
