/*
 * Hosts the like list. start packs a source id and a type string into the Intent, and getFragment
 * creates a DigListFragment that carries those extras. componentInject builds
 * DaggerDigListComponent, which injects the presenter into this activity.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.adapter.BaseDigItem;

/**
 * @Describe 点赞列表
 * <p>
 * TYPE = "info"
 * <p>
 * TYPE = "dynamic"
 * <p>
 * TYPE = "post"
 */

public class DigListActivity extends TSActivity<DigListPresenter, DigListFragment> {

    @Override
    protected Fragment getFragment() {
        return createDigListFragment();
    }

    /**
     * Passes the Intent extras through unchanged, so the fragment sees the "sourceid" and "type"
     * keys set in start.
     */
    protected DigListFragment createDigListFragment() {
        return new DigListFragment().withArguments(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module is built around mContanierFragment and supplies the View that the presenter
        // receives.
        DaggerDigListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .digListModule(new DigListModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * 启动当前 Activity
     *
     * @param context
     * @param sourceId   资源ID
     * @param digTypeEnum 资源类型
     */
    public static void start(Context context, long sourceId, BaseDigItem.DigTypeEnum digTypeEnum ) {
        // digTypeEnum must be non-null, because its value field is read below.
        Intent intent = new Intent(context, DigListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("sourceid", sourceId);
        bundle.putString("type", digTypeEnum.value);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
