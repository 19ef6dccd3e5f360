/*
 * Binds the two anonymity views of EditeQuestionDetailFragment on top of the markdown-editor
 * bindings. The constructor lets the superclass bind its views first, then looks up R.id.ll_anony
 * and R.id.switch_anony. unbind clears these two fields before the superclass unbinds.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.modules.markdown_editor.MarkdownFragment_ViewBinding;

public class EditeQuestionDetailFragment_ViewBinding extends MarkdownFragment_ViewBinding {
  private EditeQuestionDetailFragment target;

  @UiThread
  public EditeQuestionDetailFragment_ViewBinding(EditeQuestionDetailFragment target, View source) {
    super(target, source);
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing from source or the view is not of
    // the given class; the quoted field name goes into that error message.
    target.mLLAnony = Utils.findRequiredViewAsType(source, R.id.ll_anony, "field 'mLLAnony'", LinearLayout.class);
    target.mSwitchAnony = Utils.findRequiredViewAsType(source, R.id.switch_anony, "field 'mSwitchAnony'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    EditeQuestionDetailFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLAnony = null;
    target.mSwitchAnony = null;

    super.unbind();
  }
}
