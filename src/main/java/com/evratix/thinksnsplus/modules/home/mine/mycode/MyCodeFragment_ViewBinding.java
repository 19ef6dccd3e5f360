/*
 * Butter Knife view binding for MyCodeFragment. The constructor finds the code image, avatar,
 * name, intro and empty view in the inflated layout and stores them in the fragment's fields, and
 * unbind clears them again.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.UserAvatarView;

public class MyCodeFragment_ViewBinding implements Unbinder {

    private MyCodeFragment target;

    @UiThread
    public MyCodeFragment_ViewBinding(MyCodeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type;
        // the quoted field name is used only in that error message. The empty view id comes from a
        // separate R class.
        target.mIvUserCode = Utils.findRequiredViewAsType(source, R.id.iv_user_code, "field 'mIvUserCode'", AppCompatImageView.class);
        target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", UserAvatarView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", AppCompatTextView.class);
        target.mTvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'mTvUserIntro'", AppCompatTextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCodeFragment target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvUserCode = null;
        target.mUserAvatar = null;
        target.mTvUserName = null;
        target.mTvUserIntro = null;
        target.mEmptyView = null;
    }
}
