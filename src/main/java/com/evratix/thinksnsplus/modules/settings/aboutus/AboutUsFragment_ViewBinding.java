/*
 * ButterKnife binding for AboutUsFragment: the constructor looks up both buttons by id in the
 * given view and assigns them to the fragment, and unbind clears them again.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a CombinationButton.
    target.btPrivacyClause = Utils.findRequiredViewAsType(source, R.id.bt_privacy_clause, "field 'btPrivacyClause'", CombinationButton.class);
    target.btServiceTerms = Utils.findRequiredViewAsType(source, R.id.bt_service_terms, "field 'btServiceTerms'", CombinationButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPrivacyClause = null;
    target.btServiceTerms = null;
  }
}
