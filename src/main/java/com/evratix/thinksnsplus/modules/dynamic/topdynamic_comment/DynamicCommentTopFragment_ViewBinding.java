/*
 * Connects a DynamicCommentTopFragment's view fields to the views in its inflated layout and
 * releases them again. The constructor looks up each id under the given root view and writes the
 * typed result into the fragment's field. unbind clears the same eight fields and drops the
 * fragment, and it works only once per binding.
 */
package com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class DynamicCommentTopFragment_ViewBinding
        implements Unbinder {
    private DynamicCommentTopFragment target;

    @UiThread
    public DynamicCommentTopFragment_ViewBinding(DynamicCommentTopFragment target, View source) {
        this.target = target;
        // Searches source for the id and throws, naming the field in the message, if the view is
        // absent or not of the requested type. A layout change therefore fails here rather than
        // later at first use.
        target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
        target.mEtTopInput = Utils.findRequiredViewAsType(source, R.id.et_top_input, "field 'mEtTopInput'", EditText.class);
        target.mEtTopTotal = Utils.findRequiredViewAsType(source, R.id.et_top_total, "field 'mEtTopTotal'", EditText.class);
        // The button is bound as a TextView, so any view in the layout whose class extends
        // TextView satisfies it.
        target.mBtTop = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'mBtTop'", TextView.class);
        target.mTvDynamicTopDec = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_top_dec, "field 'mTvDynamicTopDec'", TextView.class);
        target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicCommentTopFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding drops its own reference first, then clears each field the constructor
            // set.
            this.target = null;
            target.mRbOne = null;
            target.mRbTwo = null;
            target.mRbThree = null;
            target.mEtTopInput = null;
            target.mEtTopTotal = null;
            target.mBtTop = null;
            target.mTvDynamicTopDec = null;
            target.mRbDaysGroup = null;
        }
    }
}
