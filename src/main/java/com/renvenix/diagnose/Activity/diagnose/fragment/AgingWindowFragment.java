/*
 * Shows a block of aging text in a single TextView. The fragment reads its starting text from the
 * argument key "ArgingContent" when it attaches and displays it once the activity is created. It
 * then registers itself as the activity's data listener, so each onProgressText call replaces the
 * shown text. getContentText still reports the starting argument, not the latest progress text.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.listener.DiagnoseDataListener;
import com.renvenix.x431.diag.R;

public class AgingWindowFragment extends BaseDiagnoseFragment implements DiagnoseDataListener {
    private String agingContent = "";
    private TextView dataView;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        // If the key is absent, getString returns null, and agingContent holds null instead of "".
        if (bundle != null)
           agingContent = bundle.getString("ArgingContent");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is looked up through the activity, so the inflated fragment_argingwindow layout
        // must already be in the activity's hierarchy by this callback.
        dataView = (TextView) getActivity().findViewById(R.id.tv_datashow);
        dataView.setText(agingContent);
        getBaseActivity().setDataListener(this);
        getBaseActivity().getTitleBar().setSubTitle(getString(R.string.fragment_title_agingwindow));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_argingwindow, container, false);
    }


    @Override
    public void onProgressText(String text) {
        dataView.setText(text);
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_agingwindow);
    }

    @Override
    public String getContentText() {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank argument falls
        // back to the base class text.
        if (TextUtils.isEmpty(agingContent))
            return super.getContentText();
        else
        return agingContent;
    }
}
