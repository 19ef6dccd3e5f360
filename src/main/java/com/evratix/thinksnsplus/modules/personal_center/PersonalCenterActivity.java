/*
 * Hosts the personal center screen in a TSActivity. It supplies a PersonalCenterFragment built
 * from the launch intent's extras. It builds the injecting component from the app-wide component,
 * a share module bound to this activity, and the fragment as the view. It forwards activity
 * results, back presses, and pause and destroy events to the fragment, the share class and the
 * video player.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import cn.jzvd.JZVideoPlayerManager;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.shortvideo.helper.ZhiyiVideoView;

/**
 * @Description 个人中心
 */

public class PersonalCenterActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    @Override
    protected void componentInject() {
        // The cast requires the container fragment to implement PersonalCenterContract.View, or a
        // ClassCastException is thrown; a new component is built on each call.
        DaggerPersonalCenterPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .personalCenterModule(new PersonalCenterModule((PersonalCenterContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the share handler before the fragment sees them.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this);
        ((PersonalCenterFragment) mContanierFragment).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getExtras() is null when the intent carries no extras; the value is passed on unchanged.
     */
    protected PersonalCenterFragment createFragment() {
        // 创建fragment
        return PersonalCenterFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UmengSharePolicyImpl.onDestroy(this);
    }


    @Override
    public void onBackPressed() {
        // Back handling runs in order of precedence: the fragment may consume it first, then the
        // video player, and only if neither does is the fragment's own onBackPressed called.
        if (mContanierFragment != null && ((PersonalCenterFragment) mContanierFragment).backPressed()) {
            return;
        }
        if (cn.jzvd.JZVideoPlayer.backPress()) {
            return;
        }
        ((PersonalCenterFragment) mContanierFragment).onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // All videos are released only for these two currentState values. onActivityPause() still runs on
        // every pause.
        if (JZVideoPlayerManager.getFirstFloor() != null && (JZVideoPlayerManager.getFirstFloor().currentState == ZhiyiVideoView.CURRENT_STATE_PREPARING ||
                JZVideoPlayerManager.getFirstFloor().currentState == ZhiyiVideoView.CURRENT_STATE_PREPARING_CHANGING_URL)) {
            ZhiyiVideoView.releaseAllVideos();
        }
        ZhiyiVideoView.onActivityPause();
    }
}
