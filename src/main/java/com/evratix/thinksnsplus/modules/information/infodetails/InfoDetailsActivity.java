package com.evratix.thinksnsplus.modules.information.infodetails;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * 资讯详情 (news detail): opened by CustomWEBActivity from an advert/route link with the id(s) in the extras.
 * Its page (InfoDetailsFragment, presenter and component) is not in the tree, so the screen holds no page yet.
 */
public class InfoDetailsActivity extends TSActivity<BasePresenter, Fragment> {

    public static void a0(Context context, Long infoId) {
        Intent intent = new Intent(context, InfoDetailsActivity.class);
        intent.putExtra("info_id", infoId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return null;
    }

    @Override
    protected void componentInject() {
    }
}
