/*
 * A fragment that shows a local PDF, whose path and title come from the "file_path" and "title"
 * arguments. A LoadingLayout shows loading, content, empty or error states. The view starts in the
 * loading state; onActivityCreated sets the title and calls loadPdf, which shows the document if
 * the file exists and the empty state if not. updateState lets callers switch states from outside.
 * When destroyed, it frees the PDF view and, if the host activity is a DiagnoseView, calls its
 * startSession.
 */
package app.diagnose.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.renvenix.diagnose.widget.LoadingLayout;
import com.renvenix.x431.diag.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import diagnose.ui.callback.DiagnoseView;

import java.io.File;

/**
 *    离线PDF界面
 */
public class PdfFragment extends BaseFragment2 {

    private PDFView pdfView;
    public LoadingLayout loadingLayout;
    private PDFView.Configurator configurator;
    public Bundle arguments = new Bundle();

    private DiagnoseView listener;

    private RelativeLayout pdfLayout;
    public String filePath;
    private Context context;

    /**
     * The bundle should carry "file_path" and "title", which onActivityCreated reads.
     */
    public static PdfFragment newInstance(Bundle b) {
        PdfFragment fragment = new PdfFragment();
        fragment.setArguments(b);
        return fragment;
    }



    public static final String INDEX = "index";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        arguments = getArguments();
        View view = inflater.inflate(R.layout.pdf_diag, container, false);
        pdfView = view.findViewById(R.id.pdfView);
        pdfLayout = view.findViewById(R.id.pdflayout);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        // The retry listener does nothing, so tapping retry does not reload the file.
        loadingLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        loadingLayout.showLoading("");
        return view;
    }

    public void loadPdf(String filePath){
        File file = new File(filePath);
        if (file.exists()) {
            // Content is shown as soon as loading is started; the load and page-change listeners
            // do nothing.
            configurator = pdfView.fromFile(file);
            configurator.onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                }
            });
            configurator.onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                }
            });
            configurator.load();
            loadingLayout.showContent();
        }
        else {
            // A missing file shows the same empty message as state 0 in updateState.
            loadingLayout.setEmptyText(getString(R.string.soft_doc_null));
            loadingLayout.showEmpty();
        }
    }

    /**
     * 更新状态
     * */
    public void updateState(int state){

        // Maps 0 to empty, -1 to a download-failure error and 2 to loading. Any other value leaves
        // the layout as it is.
        if (state==0) {
            loadingLayout.setEmptyText(getString(R.string.soft_doc_null));
            loadingLayout.showEmpty();
            return;
        }
        else if (state==-1) {
            loadingLayout.setErrorText(getString(R.string.onlineprograming_tip_network_downfail));
            loadingLayout.showError();
            return;
        }
        else if (state==2){
            loadingLayout.showLoading(getString(R.string.down_state_1));
            return;
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads its arguments again here, so they must have been set through newInstance or
        // setArguments.
        filePath =  getArguments().getString("file_path");
        setTitleText(getArguments().getString("title"));
        loadPdf(filePath);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host is not a DiagnoseView, listener stays null and onDestroy skips
            // startSession.
            listener = (DiagnoseView) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks are needed because the view may never have been created, and the host may
        // not be a DiagnoseView.
        if (pdfView!=null)
        pdfView.recycle();
        if (listener!=null)
            listener.startSession("74","00",3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
