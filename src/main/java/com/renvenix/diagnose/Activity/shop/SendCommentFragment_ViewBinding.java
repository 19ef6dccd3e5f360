/*
 * Binds the rating bar, rating label, comment field and submit button of a SendCommentFragment,
 * and nulls them on unbind. Each lookup throws if its id is missing or the view has another type.
 * unbind throws on a second call because the first call clears the target reference.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.willy.ratingbar.BaseRatingBar;

public class SendCommentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private SendCommentFragment target;

  @UiThread
  public SendCommentFragment_ViewBinding(SendCommentFragment target, View source) {
    this.target = target;

    target.ratingTotal = Utils.findRequiredViewAsType(source, R.id.rating_total, "field 'ratingTotal'", BaseRatingBar.class);
    target.ratingnumTotal = Utils.findRequiredViewAsType(source, R.id.ratingnum_total, "field 'ratingnumTotal'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingTotal = null;
    target.ratingnumTotal = null;
    target.comment = null;
    target.btnSubmit = null;
  }
}
