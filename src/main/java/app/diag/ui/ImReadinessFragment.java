/*
 * Shows a three-row legend (ready, not ready, not supported) whose labels and not-supported icon
 * switch between two wordings according to DrawerManager's detail flag. onCreateView only inflates
 * the layout. onActivityCreated then registers the fragment as DrawerManager's choice listener,
 * binds the six views and applies the flag's current value. The view fields stay null until
 * onActivityCreated has run, so updateStatus must not be called before it.
 */
package app.diag.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ImReadinessFragment extends Fragment implements DrawerManager.ChoiceListener {

    private View rootView;
    private ImageView readyIcon;
    private ImageView notReadyIcon;
    private ImageView notSupportIcon;
    private TextView readyText;
    private TextView notReadyText;
    private TextView notSupportText;

    /**
     * True selects the texts for statuses 4, 6 and 7 with the im_disable icon; false selects 2, 5
     * and 255 with im_unsupported. The ready and not-ready icons are left as the layout defines
     * them.
     */
    public void updateStatus(boolean isDetail) {
        if (isDetail) {
            readyText.setText(R.string.im_value_status_4);
            notReadyText.setText(R.string.im_value_status_6);
            notSupportIcon.setImageDrawable(getActivity().getResources().getDrawable(
                    R.drawable.im_disable));
            notSupportText.setText(R.string.im_value_status_7);
        } else {
            readyText.setText(R.string.im_value_status_2);
            notReadyText.setText(R.string.im_value_status_5);
            notSupportIcon.setImageDrawable(getActivity().getResources().getDrawable(
                    R.drawable.im_unsupported));
            notSupportText.setText(R.string.im_value_status_255);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DrawerManager.getInstance().setChoiceListener(this);
        // Views are found through the activity rather than through rootView, so the search covers
        // the whole activity window and needs this fragment's layout to be attached by the time
        // this runs.
        readyIcon = (ImageView) getActivity().findViewById(R.id.iv_im_ready);
        readyText = (TextView) getActivity().findViewById(R.id.tv_im_ready);
        notReadyIcon = (ImageView) getActivity().findViewById(R.id.iv_im_not_ready);
        notReadyText = (TextView) getActivity().findViewById(R.id.tv_im_not_ready);
        notSupportIcon = (ImageView) getActivity().findViewById(R.id.iv_im_not_support);
        notSupportText = (TextView) getActivity().findViewById(R.id.tv_im_not_support);
        updateStatus(DrawerManager.getInstance().isDetail());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_im_readiness_drawer, container, false);
        return rootView;
    }

    /**
     * Choice updates are ignored, so registering as listener has no visible effect beyond the
     * registration itself.
     */
    @Override
    public void onChoiceUpdate(ArrayList<String> dataList, ArrayList<Integer> choiceLst,
            boolean needCtlNum) {}
}
