/*
 * Wires eight views from an AddInfoFragment layout into the fragment's fields and clears them
 * again. The constructor resolves each id against the root view passed in and keeps the fragment
 * as its target. All but one of the views are cast to a widget type. Unbind sets the target to
 * null first and then nulls every bound field, so any later call throws. The constructor is marked
 * for the UI thread.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.edittext.InfoInputEditText;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddInfoFragment_ViewBinding implements Unbinder {
    private AddInfoFragment target;

    @UiThread
    public AddInfoFragment_ViewBinding(AddInfoFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong widget type throws an exception that
        // quotes the field name given here, so these strings must track the field names.
        target.mBtAddCategory = Utils.findRequiredViewAsType(source, R.id.bt_add_category, "field " +
                "'mBtAddCategory'", CombinationButton.class);
        target.mFlTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'mFlTags'",
                TagFlowLayout.class);
        target.mLlTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field " +
                "'mLlTagContainer'", LinearLayout.class);
        // The from and author fields both use InfoInputEditText, bound from separate ids.
        target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'",
                InfoInputEditText.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'",
                InfoInputEditText.class);
        // This id comes from the com.zenmeno.core resources, not the app's R, and is bound as a
        // plain View with no cast.
        target.mVHorizontalLine = Utils.findRequiredView(source, com.zenmeno.core.R.id.v_horizontal_line,
                "field 'mVHorizontalLine'");
        // The summary input is the custom UserInfoInroduceInputView, not a plain EditText.
        target.mEtInfoSummary = Utils.findRequiredViewAsType(source, R.id.et_info_summary, "field " +
                "'mEtInfoSummary'", UserInfoInroduceInputView.class);
        target.mTagsHint = Utils.findRequiredViewAsType(source, R.id.tags_hint, "field 'mTagsHint'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local before nulling the field lets the method still clear the
        // fragment's views after the binding is marked as cleared.
        AddInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound in the constructor is nulled here, and a field added there must be
        // added here too, or the fragment keeps that view after unbind.
        target.mBtAddCategory = null;
        target.mFlTags = null;
        target.mLlTagContainer = null;
        target.mTvFrom = null;
        target.mTvAuthor = null;
        target.mVHorizontalLine = null;
        target.mEtInfoSummary = null;
        target.mTagsHint = null;
    }
}
