/*
 * Hosts a SelectDynamicTypeFragmentV2 built from the launch extras and connects that fragment to
 * its presenter as the view through DaggerSelectDynamicTypeComponent. Back presses are forwarded
 * to the fragment. start packs an optional TopicListBean under the "topic" key, which reaches the
 * fragment as part of those extras.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.V2.SelectDynamicTypeFragmentV2;

/**
 * @Describe 选择发布的动态类型
 */
public class SelectDynamicTypeActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    /**
     * Passes the whole extras bundle, which is null if the activity was launched without extras;
     * start always sets one. Being protected and non-final, it can be overridden to supply another
     * SelectDynamicTypeFragmentV2.
     */
    protected SelectDynamicTypeFragmentV2 createFragment() {
        return SelectDynamicTypeFragmentV2.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Requires mContanierFragment to already hold a fragment implementing
        // SelectDynamicTypeContract.View, or the cast throws. If the field is null, the module
        // stores null and SelectDynamicTypeViewFactory throws when the presenter is first built.
        DaggerSelectDynamicTypeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .selectDynamicTypeModule(new SelectDynamicTypeModule((SelectDynamicTypeContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * Does not call super, so leaving the screen depends entirely on the fragment's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        ((SelectDynamicTypeFragmentV2) mContanierFragment).onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of the base class's setup.
        DeviceUtils.openFullScreenModel(this);
        super.onCreate(savedInstanceState);
        // Only API level 26 skips the portrait lock; every other level is forced to portrait.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * from may be null, in which case putParcelable stores null under "topic".
     */
    public static void start(Context context, TopicListBean from) {
        Intent intent = new Intent(context, SelectDynamicTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
