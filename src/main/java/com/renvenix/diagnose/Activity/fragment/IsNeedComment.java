/*
 * ARouter service contract: implementations launch a fragment from an ID, a name and a Context.
 */
package com.renvenix.diagnose.Activity.fragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IsNeedComment extends IProvider {

    void launchFragment(int comID, String comName, Context mContext);

}
