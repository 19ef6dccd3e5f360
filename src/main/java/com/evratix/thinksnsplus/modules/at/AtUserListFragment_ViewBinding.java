/*
 * ButterKnife view binding for AtUserListFragment: the constructor looks up eight views in the
 * given source view by resource ID and assigns them to the fragment's fields. unbind reverses this
 * by nulling the same fields. The binding holds its target until unbind, so construct it once the
 * fragment's view exists and call unbind exactly once.
 */
package com.evratix.thinksnsplus.modules.at;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class AtUserListFragment_ViewBinding implements Unbinder {
  private AtUserListFragment target;

  @UiThread
  public AtUserListFragment_ViewBinding(AtUserListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception whose message includes the quoted field
    // description if the ID is absent from source or the view is not of the requested class.
    target.mFragmentSearchBack = Utils.findRequiredViewAsType(source, R.id.fragment_search_back, "field 'mFragmentSearchBack'", ImageView.class);
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    target.mFragmentSearchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_search_container, "field 'mFragmentSearchContainer'", RelativeLayout.class);
    // The stub, refresh layout, empty view and container IDs come from other modules' R classes,
    // so the inflated layout must include views carrying those IDs.
    target.mStubToptip = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.stub_toptip, "field 'mStubToptip'", ViewStub.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mStubEmptyView = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.stub_empty_view, "field 'mStubEmptyView'", ViewStub.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtUserListFragment target = this.target;
    // A second unbind call reaches this branch, because the first call has already set target to
    // null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views.
    target.mFragmentSearchBack = null;
    target.mFragmentInfoSearchEdittext = null;
    target.mFragmentSearchContainer = null;
    target.mStubToptip = null;
    target.mSwipeTarget = null;
    target.mRefreshlayout = null;
    target.mStubEmptyView = null;
    target.mLlContainer = null;
  }
}
