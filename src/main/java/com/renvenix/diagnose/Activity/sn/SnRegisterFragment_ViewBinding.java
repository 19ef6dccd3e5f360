/*
 * Butter Knife binding that fills SnRegisterFragment's two DeleteEditText fields, its
 * LoadingButton and its NestedScrollView from the source view. It also routes debounced clicks on
 * bt_sure to onViewClicked. unbind nulls those fields and detaches the button listener, and a
 * second unbind throws.
 */
package com.renvenix.diagnose.activity.sn;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class SnRegisterFragment_ViewBinding implements Unbinder {
  private SnRegisterFragment target;

  private View sureButtonView;

  @UiThread
  public SnRegisterFragment_ViewBinding(final SnRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", DeleteEditText.class);
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", DeleteEditText.class);
    // bt_sure comes from the core module's IDs. The view is found once, cast into the typed field,
    // and kept as a plain View for unbind.
    view = Utils.findRequiredView(source, com.zenmeno.core.R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, com.zenmeno.core.R.id.bt_sure, "field 'btSure'", LoadingButton.class);
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is cleared before the fragment's fields are nulled
    // through it.
    SnRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVertifyCode = null;
    target.etSn = null;
    target.btSure = null;
    target.sv_root = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
