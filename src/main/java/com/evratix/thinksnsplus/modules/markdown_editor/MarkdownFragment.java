package com.evratix.thinksnsplus.modules.markdown_editor;

import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.us.evtavo.R;

/** The text editor of the publish pages: a title and a body; the title bar's Publish hands both to the page. */
public abstract class MarkdownFragment<P extends IBasePresenter> extends TSFragment<P> {
    protected EditText mEtTitle;
    protected EditText mEtContent;

    @Override
    protected String setRightTitle() {
        return getString(R.string.markdown_publish);
    }

    @Override
    protected void setRightClick() {
        handlePublish(mEtTitle.getText().toString().trim(), mEtContent.getText().toString().trim());
    }

    /** Called with the title and body as typed when the user publishes. */
    protected abstract void handlePublish(String title, String content);
}
