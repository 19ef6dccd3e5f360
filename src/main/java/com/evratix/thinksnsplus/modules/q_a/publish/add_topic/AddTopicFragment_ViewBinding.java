/*
 * Butter Knife binding that looks up three views in the source view in its constructor and stores
 * them on an AddTopicFragment. unbind clears those fields and its own target reference.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.add_topic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddTopicFragment_ViewBinding implements Unbinder {
    @UiThread
    public AddTopicFragment_ViewBinding(AddTopicFragment target, View source) {
        this.target = target;

        // The findRequired lookups throw if the id is absent from source, so a layout missing any
        // of these three views fails at bind time.
        target.mEtQustion = Utils.findRequiredViewAsType(source, R.id.et_qustion, "field 'mEtQustion'", EditText.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mFLTopics = Utils.findRequiredViewAsType(source, R.id.fl_topics, "field 'mFLTopics'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the views are cleared makes any second unbind call hit the check
        // above.
        this.target = null;

        target.mEtQustion = null;
        target.mLine = null;
        target.mFLTopics = null;
    }

    private AddTopicFragment target;
}
