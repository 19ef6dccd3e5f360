/*
 * Draws one like-list row for a UserInfoBean: the user's name, and a follow button whose text
 * depends on the user's follow flag. Tapping the button sends the row position and the user to the
 * presenter; DigTypeEnum holds the type strings that name what was liked.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig.adapter;

import android.widget.TextView;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.DigListContract;
import com.us.evtavo.R;

/** A row of a like list: the user who liked, and a follow toggle handed to the presenter. */
public class BaseDigItem implements ItemViewDelegate<BaseListBean> {
    /** What was liked; the value is the type the presenter asks for. */
    public enum DigTypeEnum {
        /**
         * Each constant carries the lowercase string stored in value.
         */
        INFO("info"), DYNAMIC("dynamic"), POST("post");

        public final String value;

        DigTypeEnum(String value) {
            this.value = value;
        }
    }

    private final DigListContract.Presenter mPresenter;

    public BaseDigItem(DigListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dig_list;
    }

    @Override
    public boolean isForViewType(BaseListBean item, int position) {
        // Other BaseListBean kinds are left to other delegates.
        return item instanceof UserInfoBean;
    }

    @Override
    public void convert(ViewHolder holder, BaseListBean item, BaseListBean lastT, int position, int itemCounts) {
        // The cast holds because isForViewType accepts only UserInfoBean items.
        UserInfoBean user = (UserInfoBean) item;
        holder.setText(R.id.tv_name, user.getName());
        TextView follow = holder.getView(R.id.tv_follow);
        // A user with the follow flag set shows dig_list_followed, any other user dig_list_follow.
        follow.setText(user.isFollower() ? R.string.dig_list_followed : R.string.dig_list_follow);
        // The listener captures the position from this bind; a later notifyItemChanged rebinds the
        // row and replaces it.
        follow.setOnClickListener(v -> mPresenter.handleFollowUser(position, user));
    }
}
