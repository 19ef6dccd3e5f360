/*
 * Wires nine views from an inflated layout into fields of an EditUserTagFragment and later clears
 * them. The constructor fills every field from the source view at once, and unbind may then be
 * called once to drop the fragment's references to those views.
 */
package com.evratix.thinksnsplus.modules.usertag;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.LoadingButton;

public class EditUserTagFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private EditUserTagFragment target;

  /**
   * Each lookup searches source by id and throws, naming the field, if the view is missing or of
   * another class, so the layout must hold all nine ids.
   */
  @UiThread
  public EditUserTagFragment_ViewBinding(EditUserTagFragment target, View source) {
    this.target = target;

    target.mTvChoosedTagTip = Utils.findRequiredViewAsType(source, R.id.tv_choosed_tag_tip, "field 'mTvChoosedTagTip'", TextView.class);
    target.mRvChoosedTag = Utils.findRequiredViewAsType(source, R.id.rv_choosed_tag, "field 'mRvChoosedTag'", RecyclerView.class);
    target.mRvTagClass = Utils.findRequiredViewAsType(source, R.id.rv_tag_class, "field 'mRvTagClass'", RecyclerView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rl_top_header, "field 'rlTopHeader'", RelativeLayout.class);
    target.tvTopHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_header_title, "field 'tvTopHeaderTitle'", TextView.class);
    target.btSkip = Utils.findRequiredViewAsType(source, R.id.bt_skip, "field 'btSkip'", LoadingButton.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvAgreementText = Utils.findRequiredViewAsType(source, R.id.tv_agreement_text, "field 'tvAgreementText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before nulling the views makes a second unbind call hit the null check
    // and throw.
    EditUserTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoosedTagTip = null;
    target.mRvChoosedTag = null;
    target.mRvTagClass = null;
    target.rlTopHeader = null;
    target.tvTopHeaderTitle = null;
    target.btSkip = null;
    target.llBottomContainer = null;
    target.ivSelect = null;
    target.tvAgreementText = null;
  }
}
