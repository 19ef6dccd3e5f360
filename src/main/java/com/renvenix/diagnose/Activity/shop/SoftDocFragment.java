/*
 * Shows one section of a software document in a WebView; the section is chosen by the page index
 * passed to newInstance. The host supplies content through showDocument or a status code through
 * showLoadingState. Both need onCreateView to have run first, because it creates the WebView and
 * LoadingLayout they use.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.data.beans.SoftDocument;
import app.config2.StringUtils2;
import com.renvenix.diagnose.widget.LoadingLayout;
import com.us.evtavo.R;

public class SoftDocFragment extends Fragment {
    private WebView webView;
    public static final String ARG_INDEX = "index";
    Bundle arguments = new Bundle();
    /**
     * Stays -1 until onCreateView reads the argument; any value outside 0 to 2 makes showDocument
     * show the empty state.
     */
    int pageIndex = -1;
    private RelativeLayout containerLayout;
    private TextView titleView;

    private Context context;
    private LoadingLayout loadingLayout;

    /**
     * Create fragments through this method: onCreateView reads the index from the arguments and
     * cannot work on a fragment made without them.
     */
    public static SoftDocFragment newInstance(int index) {
        SoftDocFragment fragment = new SoftDocFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        context = this.getActivity();

        arguments = getArguments();
        pageIndex = arguments.getInt(ARG_INDEX);

        // The WebView id comes from another module's R class, so the inflated layout must contain
        // a view with that id.
        final View view = layoutInflater.inflate(R.layout.soft_doc_layout, viewGroup, false);
        webView = (WebView) view.findViewById(com.zenmeno.core.R.id.webView);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.loadingLayout);
        loadingLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only switches the layout to its loading view; no reload starts here.
                loadingLayout.showLoading(getString(com.fenrerix.video.R.string.loading));
            }
        });
        loadingLayout.showContent();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The page index picks the English text field, e.g. index 1 loads getIntroduction_en. Empty
     * text shows the empty message instead of loading the WebView.
     */
    public void showDocument(SoftDocument document, String lan) {
        String version = "";
        switch (pageIndex) {
            case 0:
                //更新内容
                version = document.getUpdate_en();
                break;
            case 1:
                //软件介绍
                version = document.getIntroduction_en();
                break;
            case 2:
                //注意事
                version = document.getAttention_en();
                break;
            default:
                break;
        }
        if (!StringUtils2.isEmpty(version)) {
            webView.loadData(version, "text/html", "UTF-8");
            loadingLayout.showContent();
        } else {
            loadingLayout.setEmptyText(getString(com.fenrerix.video.R.string.soft_doc_null));
            loadingLayout.showEmpty();
        }

    }

    /**
     * State codes: 0 shows the empty message, -1 a network error, 2 loading; any other value
     * leaves the layout as it is.
     */
    public void showLoadingState(int state) {
        if (state == 0) {
            this.loadingLayout.setEmptyText(this.getString(com.fenrerix.video.R.string.soft_doc_null));
            this.loadingLayout.showEmpty();
        } else if (state == -1) {
            this.loadingLayout.setErrorText(this.getString(com.fenrerix.video.R.string.onlineprograming_tip_network_downfail));
            this.loadingLayout.showError();
        } else if (state == 2) {
            this.loadingLayout.showLoading(this.getString(com.fenrerix.video.R.string.loading));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
