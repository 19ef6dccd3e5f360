/*
 * Shows a drawer legend with three rows (ready, not ready, unsupported) whose texts and
 * unsupported icon switch between two sets based on DrawerController's enabled flag. Once its
 * activity exists, it registers itself as the controller's only DataListener, replacing any
 * earlier one. The status is read once at that point; later changes to enabled show only if
 * updateStatus is called again.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ImReadinessFragment extends Fragment implements DrawerController.DataListener {

    private ImageView readyIcon;
    private ImageView notReadyIcon;
    private ImageView unsupportedIcon;
    private TextView readyText;
    private TextView notReadyText;
    private TextView unsupportedText;
    private View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This replaces any previous DataListener, and nothing in this class removes the
        // registration.
        DrawerController.getInstance().setDataListener(this);
        // The views are found through the activity's hierarchy, which by now contains this
        // fragment's inflated layout.
        readyIcon = (ImageView) getActivity().findViewById(R.id.iv_im_ready);
        readyText = (TextView) getActivity().findViewById(R.id.tv_im_ready);
        notReadyIcon = (ImageView) getActivity().findViewById(R.id.iv_im_not_ready);
        notReadyText = (TextView) getActivity().findViewById(R.id.tv_im_not_ready);
        unsupportedIcon = (ImageView) getActivity().findViewById(R.id.iv_im_not_support);
        unsupportedText = (TextView) getActivity().findViewById(R.id.tv_im_not_support);

        updateStatus(DrawerController.getInstance().isEnabled());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_im_readiness_drawer, container, false);
        return rootView;
    }

    /**
     * Requires onActivityCreated to have run first, because until then the view fields are null
     * and this would throw.
     */
    public void updateStatus(boolean enabled) {
        if (enabled) {
            readyText.setText(R.string.im_value_status_4);
            notReadyText.setText(R.string.im_value_status_6);
            unsupportedIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.im_disable));
            unsupportedText.setText(R.string.im_value_status_7);
        } else {
            readyText.setText(R.string.im_value_status_2);
            notReadyText.setText(R.string.im_value_status_5);
            unsupportedIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.im_unsupported));
            unsupportedText.setText(R.string.im_value_status_255);
        }
    }

    @Override
    public void onDataChanged(ArrayList<String> items, ArrayList<Integer> itemIds, boolean refreshNow) {

    }
}
