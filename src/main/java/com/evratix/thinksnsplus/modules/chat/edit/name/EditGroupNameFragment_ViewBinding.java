/*
 * Binds the text input of an EditGroupNameFragment with Butter Knife. The constructor looks up
 * R.id.edit_input under the given view, and the lookup fails if it is absent or is not an
 * AppCompatEditText. The result is stored in mEditInput. unbind() clears that field and works only
 * once: a second call finds target already null and throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeno.core.R;

public class EditGroupNameFragment_ViewBinding implements Unbinder {
  private EditGroupNameFragment target;

  @UiThread
  public EditGroupNameFragment_ViewBinding(EditGroupNameFragment target, View source) {
    this.target = target;

    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'mEditInput'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditInput = null;
  }
}
