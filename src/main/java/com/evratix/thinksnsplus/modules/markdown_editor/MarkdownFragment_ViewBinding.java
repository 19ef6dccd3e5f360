/*
 * Attaches the editor's two EditText fields to a MarkdownFragment and later detaches them. The
 * constructor looks both views up in source and stores them on the fragment; unbind sets them back
 * to null.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

/** Binds the editor's title and body fields. */
public class MarkdownFragment_ViewBinding implements Unbinder {
  private MarkdownFragment target;

  @UiThread
  public MarkdownFragment_ViewBinding(MarkdownFragment target, View source) {
    this.target = target;

    // Throws if a view is absent or is not an EditText, naming the field in the message.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkdownFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
  }
}
