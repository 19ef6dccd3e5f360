/*
 * Links the MineFragment's layout views to its fields and click handler through ButterKnife, and
 * undoes both when the view goes away. The constructor looks up each view by id in the given root
 * view, stores twelve of them in the fragment's fields, and gives fifteen of them a debounced
 * listener that forwards to the fragment's one onClick method. The private view fields keep every
 * clickable view reachable, so unbind can detach its listener. Construct this once per inflated
 * view and call unbind exactly once before the view is dropped.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment. It is null after unbind, and that null is what makes a second unbind call
     * fail.
     */
    private MineFragment target;

    /**
     * Each view that gets a click listener is kept here so unbind can remove its listener. Eleven
     * of these views have no fragment field at all, so this is the only reference the binding has
     * to them.
     */
    private View viewWallet;
    private View viewMineIntegration;
    private View viewCertification;
    private View viewMyQa;
    private View viewUserinfoContainer;
    private View viewFansContainer;
    private View viewFollowContainer;
    private View viewMyInfo;
    private View viewPersonalPage;
    private View viewCollect;
    private View viewMusic;
    private View viewDraftBox;
    private View viewSetting;
    private View viewMyGroup;
    private View viewFriendsContainer;

    /**
     * Must run on the main thread. The source is the root view that is searched by id. Each lookup
     * fails at once, naming the quoted field or method, if the id is missing. castView fails if
     * the view has the wrong type, so a layout mismatch shows up here instead of later as a null
     * field.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'mTvUserSignature'", TextView.class);
        target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
        target.mTvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'mTvFollowCount'", TextView.class);
        target.mTvFriendsCount = Utils.findRequiredViewAsType(source, R.id.tv_friends_count, "field 'mTvFriendsCount'", TextView.class);
        // The wallet button needs both a typed fragment field and a listener. The view is found
        // once, cast into the field, remembered for unbind, then wired. The next three buttons
        // repeat the same four steps.
        view = Utils.findRequiredView(source, R.id.bt_wallet, "field 'mBtWallet' and method 'onClick'");
        target.mBtWallet = Utils.castView(view, R.id.bt_wallet, "field 'mBtWallet'", CombinationButton.class);
        viewWallet = view;
        // Every listener in this constructor forwards to the same target.onClick, so that method
        // has to tell the buttons apart by v's id. The debouncing base drops a repeat click that
        // arrives before it has re-enabled itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_mine_integration, "field 'btMineIntegration' and method 'onClick'");
        target.btMineIntegration = Utils.castView(view, R.id.bt_mine_integration, "field 'btMineIntegration'", CombinationButton.class);
        viewMineIntegration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_certification, "field 'mBtCertification' and method 'onClick'");
        target.mBtCertification = Utils.castView(view, R.id.bt_certification, "field 'mBtCertification'", CombinationButton.class);
        viewCertification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_my_qa, "field 'mBtMineQA' and method 'onClick'");
        target.mBtMineQA = Utils.castView(view, R.id.bt_my_qa, "field 'mBtMineQA'", CombinationButton.class);
        viewMyQa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two badge views are only typed fields with no listener, so they are not kept in a
        // private field.
        target.mVvFansNewCount = Utils.findRequiredViewAsType(source, R.id.bv_fans_new_count, "field 'mVvFansNewCount'", BadgeView.class);
        target.mBvFriendsNewCount = Utils.findRequiredViewAsType(source, R.id.bv_friends_new_count, "field 'mBvFriendsNewCount'", BadgeView.class);
        // From here on each view only gets a listener and the fragment has no field for it.
        // Removing the private-field assignment would leave unbind with no way to detach that
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_userinfo_container, "method 'onClick'");
        viewUserinfoContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fans_container, "method 'onClick'");
        viewFansContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow_container, "method 'onClick'");
        viewFollowContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_my_info, "method 'onClick'");
        viewMyInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_personal_page, "method 'onClick'");
        viewPersonalPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_collect, "method 'onClick'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_music, "method 'onClick'");
        viewMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_draft_box, "method 'onClick'");
        viewDraftBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onClick'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_my_group, "method 'onClick'");
        viewMyGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friends_container, "method 'onClick'");
        viewFriendsContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the fragment's bound fields and removes every click listener. The binding can only be
     * used once: a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call fails at the check above instead of
        // working on stale views.
        this.target = null;

        // Only the twelve fields this binding set are nulled, and the rest of the fragment's state
        // is left untouched. Afterwards, fragment code that reads these fields must expect null.
        target.mIvHeadIcon = null;
        target.mTvUserName = null;
        target.mTvUserSignature = null;
        target.mTvFansCount = null;
        target.mTvFollowCount = null;
        target.mTvFriendsCount = null;
        target.mBtWallet = null;
        target.btMineIntegration = null;
        target.mBtCertification = null;
        target.mBtMineQA = null;
        target.mVvFansNewCount = null;
        target.mBvFriendsNewCount = null;

        // Each anonymous listener captured target, so a view that outlived the fragment would
        // otherwise keep the fragment reachable. Each listener is removed before its reference is
        // dropped, because the view is needed to call setOnClickListener(null).
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewMineIntegration.setOnClickListener(null);
        viewMineIntegration = null;
        viewCertification.setOnClickListener(null);
        viewCertification = null;
        viewMyQa.setOnClickListener(null);
        viewMyQa = null;
        viewUserinfoContainer.setOnClickListener(null);
        viewUserinfoContainer = null;
        viewFansContainer.setOnClickListener(null);
        viewFansContainer = null;
        viewFollowContainer.setOnClickListener(null);
        viewFollowContainer = null;
        viewMyInfo.setOnClickListener(null);
        viewMyInfo = null;
        viewPersonalPage.setOnClickListener(null);
        viewPersonalPage = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewMusic.setOnClickListener(null);
        viewMusic = null;
        viewDraftBox.setOnClickListener(null);
        viewDraftBox = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewMyGroup.setOnClickListener(null);
        viewMyGroup = null;
        viewFriendsContainer.setOnClickListener(null);
        viewFriendsContainer = null;
    }
}
