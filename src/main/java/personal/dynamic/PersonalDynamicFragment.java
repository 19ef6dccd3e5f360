package personal.dynamic;

import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment;

/**
 * The personal page's first tab (MyFindPersonalPageFragment): the feeds the page's user posted, a
 * DynamicFragment list asked by that user's id.
 */
public class PersonalDynamicFragment extends DynamicFragment {
    private static final String TYPE_USER = "user";

    @Override
    public String getDynamicType() {
        return TYPE_USER;
    }

    /** The user the personal page shows; null until the page knows the user. */
    @Override
    public Long getDynamicUserId() {
        return MyFindPersonalPageFragment.currentUserInfo == null ? null : MyFindPersonalPageFragment.currentUserInfo.getUser_id();
    }

    /** As the photo and video tabs: nothing is asked before the page knows its user. */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        if (getDynamicUserId() != null) {
            super.requestNetData(maxId, isLoadMore);
        }
    }
}
