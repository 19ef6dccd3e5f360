/*
 * Looks up three views in the fragment's root view, assigns them to UserRuleFragment fields, and
 * clears those fields again on unbind.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class UserRuleFragment_ViewBinding implements Unbinder {
    private UserRuleFragment target;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type; the three ids come
     * from three different R classes.
     */
    @UiThread
    public UserRuleFragment_ViewBinding(UserRuleFragment target, View source) {
        this.target = target;

        target.mMarkdownView = Utils.findRequiredViewAsType(source, R.id.md_user_rule, "field 'mMarkdownView'", MarkdownView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mScrollContainer = Utils.findRequiredView(source, com.fenrerix.video.R.id.scroll_view, "field 'mScrollContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target before clearing it so the fields can still be nulled, and a second
        // unbind() throws instead of silently doing nothing.
        UserRuleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMarkdownView = null;
        target.mTvContent = null;
        target.mScrollContainer = null;
    }
}
