/*
 * Shows a titled document whose HTML is rendered as styled text in a TextView, with a loading
 * layout covering the empty case. newInstance stores the title and HTML in the arguments. initView
 * reads them back, sets the toolbar title and passes the HTML to setHtmlContent.
 */
package com.renvenix.diagnose.activity.shop;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvenix.diagnose.widget.LoadingLayout;
import app.config2.StringUtils2;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;

public class ShowH5DocFragment extends TSFragment {

    /**
     * Argument keys, also used by ShowH5DocAcitvity to read its intent extras.
     */
    public static final String TITLE_KEY = "html_title";
    public static final String CONTENT_KEY = "html_content";

    private String titleText = "";
    private String contentHtml = "";

    @BindView(com.zenmeno.core.R.id.webView)
    public TextView mWebView;
    @BindView(R.id.loadingLayout)
    public LoadingLayout mLoadingLayout;

    public static ShowH5DocFragment newInstance(String titleText, String html) {
        ShowH5DocFragment fragment = new ShowH5DocFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, titleText);
        bundle.putString(CONTENT_KEY, html);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty HTML or an unbound text view switches the loading layout to its empty state with the
     * soft_doc_null message. Otherwise the HTML is converted with Html.fromHtml and the content
     * view is shown.
     */
    public void setHtmlContent(String html){

        if (StringUtils2.isEmpty(html) || mWebView == null){
            mLoadingLayout.setEmptyText(getString(com.fenrerix.video.R.string.soft_doc_null));
            mLoadingLayout.showEmpty();
            return;
        }
        mWebView.setText(Html.fromHtml(html));
        mLoadingLayout.showContent();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.soft_doc_layout;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        if (getArguments() != null) {
            titleText = getArguments().getString(TITLE_KEY);
            contentHtml = getArguments().getString(CONTENT_KEY);
        }
        // A null or empty title still sets the centre text, to an empty string.
        if (!TextUtils.isEmpty(titleText)) {
            setCenterText(titleText);
        } else {
            setCenterText("");
        }
        setHtmlContent(contentHtml);
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

}
